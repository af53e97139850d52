/*
 * A list of HistoryItem entries plus a nextTrail string that may be null.
 */
package co.torvalix.lib.common.v2.bean.message

data class CrewHistory(
    val nextTrail: String?,
    val list: ArrayList<HistoryItem>
)
