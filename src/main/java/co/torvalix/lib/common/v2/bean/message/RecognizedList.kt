/*
 * Serializable holder whose answer list stays mutable, so editing it changes equals and hashCode.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class RecognizedList(
    val text: String,
    val transText: String,
    val answer: MutableList<RecognizedListAnswer>
) : Serializable
