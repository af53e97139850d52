/*
 * Serializable, immutable key-label entry carrying two integer counters, count and positive.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class KeyWords(
    val key: String,
    val label: String,
    val count: Int,
    val positive: Int,
) : Serializable
