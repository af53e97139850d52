/*
 * Ranking data with state and start and end values; patron and mine start null, and list starts
 * empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RankingContributeData(val state: Int = 0, val start: Long = 0L, val end: Long = 0L){
    var patron: RankingPatronNetResponse? = null
    var mine: RankingUserContributeData? = null
    var list = arrayListOf<RankingUserContributeData>()
}
