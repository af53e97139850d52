/*
 * Holds contribution counts, both defaulting to -1, plus optional per-category details and ranking
 * data.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class ContributeStatsNetResponse(
    val helped: Int? = -1,
    val likes: Int? = -1,
) {
    /**
     * These are declared outside the constructor, so equals, hashCode and copy ignore them.
     */
    var translation: ContributeStatsDetail? = null
    var topic: ContributeStatsDetail? = null
    var feedback: ContributeStatsDetail? = null
    var readAfter: ContributeStatsDetail? = null
    var ranking: RankingContributeData? = null
}
