/*
 * Immutable holder for five fields; data-class equality compares all five.
 */
package co.torvalix.lib.common.v2.bean.message

data class RecallMessageRequest(
    val msgid: Long,
    val timetag: Long,
    val from: String,
    val to: String,
    val type: Int
)
