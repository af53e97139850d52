/*
 * Serializable immutable pairing of a text with its timestamp.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class RecognizeRecord(val text: String, val timestamp: Long) : Serializable
