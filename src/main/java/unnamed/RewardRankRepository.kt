package unnamed

import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse

/** The reward ranking of a user (RewardRankViewModel); [trail] "" = the first page. */
class RewardRankRepository(private val api: RewardRankApi) {

    suspend fun getRewardRank(userHash: String, trail: String): NetListDataResponse<DiscoverPatronList> =
        api.getRewardRank(userHash, trail)
}
