/*
 * Serializable immutable record pairing a call hash with a state code and text.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class Recognize(val callHash: String, val state: Int, val text: String) : Serializable
