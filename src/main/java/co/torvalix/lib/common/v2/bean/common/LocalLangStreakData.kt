/*
 * Holds streak data for one language; only lang takes part in the generated equals, hashCode, copy
 * and toString.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalLangStreakData(
    val lang : String
) {
    var streakHistory : ArrayList<UserLanguageStreakData>? = null
    var streakDateData : ArrayList<LocalStreakDate> = ArrayList()
}
