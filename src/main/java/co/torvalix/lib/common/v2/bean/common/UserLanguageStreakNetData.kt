/*
 * Wraps a mutable list of language streak entries in one object.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserLanguageStreakNetData(
    val streaks:ArrayList<UserLanguageStreakData>
)
