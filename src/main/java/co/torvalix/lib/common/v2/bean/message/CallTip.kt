/*
 * Pairs tip text with its display duration as an integer.
 */
package co.torvalix.lib.common.v2.bean.message

data class CallTip(
    val text: String,
    val duration: Int //显示时长(秒)
)
