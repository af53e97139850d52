/*
 * An optional patron summary, plus a mutable user list and a nextTrail string.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RankingPatronUserListNetResponse(val patron: RankingPatronNetResponse? = null){
    var list = arrayListOf<RankingPatronUserNetResponse>()
    var nextTrail: String = ""
}
