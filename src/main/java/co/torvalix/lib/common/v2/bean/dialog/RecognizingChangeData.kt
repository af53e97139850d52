/*
 * Immutable pair of text and layout position; equality uses both values.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecognizingChangeData(
    val text: String,
    val layoutPosition: Int
)
