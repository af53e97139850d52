package unnamed

import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Who rewarded a user, by amount, a page at a time. */
interface RewardRankApi {
    @GET("v2/user/{hash}/patrons")
    suspend fun getRewardRank(
        @Path("hash") userHash: String,
        @Query("trail") trail: String
    ): NetListDataResponse<DiscoverPatronList>
}
