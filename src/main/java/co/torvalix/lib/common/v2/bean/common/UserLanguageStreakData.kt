/*
 * One language streak, as a Long start value and a day count.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserLanguageStreakData(
    val from:Long,
    val days:Int
)
