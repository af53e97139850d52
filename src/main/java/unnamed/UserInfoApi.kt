/*
 * This Retrofit interface gives one suspend HTTP call per method, on paths relative to the
 * client's base URL. Profile reads and the info update answer a NetDataResponse wrapper. Location,
 * settings and picture uploads answer a bare NetResponse.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The signed-in user's own profile and settings (UserInfoSettingRepository): read it, change the
 * fields sent, place, settings, avatar and cover pictures. The graph's one user API, so it also
 * carries CommonApi's user lookups (UserRepository).
 */
interface UserInfoApi : CommonApi {
    /**
     * No user is named in the path, unlike getUserInfo, and the answer is a different type,
     * UserStatusNetResponse.
     */
    @GET("v2/user/info")
    suspend fun fetchUserInfo(): NetDataResponse<UserStatusNetResponse>

    @GET("v2/user/info/{userHash}")
    suspend fun getUserInfo(@Path("userHash") userHash: String): NetDataResponse<UserInfoNetResponse>

    /**
     * Uses the same path as fetchUserInfo but with POST. The caller builds the RequestBody, so the
     * caller chooses its encoding and fields.
     */
    @POST("v2/user/info")
    suspend fun updateUserInfo(@Body body: RequestBody): NetDataResponse<UserInfoNetResponse>

    @FormUrlEncoded
    @POST("v2/user/location")
    suspend fun updateLocation(
        @Field("latitude") latitude: Double,
        @Field("longitude") longitude: Double,
        @Field("address") address: String
    ): NetResponse

    /**
     * The whole map becomes the request body, so only the keys put into it are sent.
     */
    @POST("v2/user/settings")
    suspend fun updateSettings(@Body settings: HashMap<String, Any>): NetResponse

    /**
     * The parts run thumbnail first, then original. uploadLargeAvatar takes them in the opposite
     * order, so callers must match each signature.
     */
    @Multipart
    @POST("v2/user/avatar")
    suspend fun uploadSmallAvatar(@Part imgThumb: MultipartBody.Part, @Part imgOrg: MultipartBody.Part): NetResponse

    @Multipart
    @POST("v2/user/cover")
    suspend fun uploadLargeAvatar(@Part imgOrg: MultipartBody.Part, @Part imgThumb: MultipartBody.Part): NetResponse
}
