/*
 * A day given by day, month and week numbers; both flags start false.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalStreakDate(
    val day: Int,
    val month: Int,
    val week: Int,
) {
    var fireFlag = false
    var todayFlag = false
}
