/*
 * Same shape as RankingContributeData, but without mine and with a nextTrail string that starts
 * empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RankingContributeNetResponse(val state: Int = 0, val start: Long = 0L, val end: Long = 0L){
    var patron: RankingPatronNetResponse? = null
    var list = arrayListOf<RankingUserContributeData>()
    var nextTrail: String = ""
}
