package unnamed

import co.torvalix.lib.common.v2.bean.common.LanguageLevelDetailData
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.UserChallengeNetResponse
import co.torvalix.lib.common.v2.bean.common.UserDetailInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Reading users (UserRepository): the signed-in user's details with the parts named in fields
 * ("info,stat,asset,captain,crew"), another user's details, a user's page for one language, and the
 * signed-in user as a whole.
 */
interface CommonApi {
    @GET("v2/user/detail")
    suspend fun getUser(@Query("fields") fields: String): NetDataResponse<UserDetailInfoResponse>

    @GET("v2/user/{userHash}/detail")
    suspend fun getUserByName(
        @Path("userHash") userHash: String,
        @Query("fields") fields: String
    ): NetDataResponse<UserDetailInfoResponse>

    @GET("v2/user/{userHash}/lang/{lang}")
    suspend fun getUserPage(
        @Path("userHash") userHash: String,
        @Path("lang") pageType: String
    ): NetDataResponse<LanguageLevelDetailData>

    @GET("v2/user/current")
    suspend fun getCurrentUser(): NetDataResponse<UserDetailInfoResponse>

    /** The feed header's challenge texts (header and tail) of the signed-in user. */
    @GET("v2/user/challenge")
    suspend fun getCurrentChallenge(): NetDataResponse<UserChallengeNetResponse>
}
