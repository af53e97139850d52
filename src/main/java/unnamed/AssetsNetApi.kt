package unnamed

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawBankNetResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Withdrawal accounts of the user (UserAccountRepository): bind one, list the bound ones, list the
 * banks a card can be bound to.
 */
interface AssetsNetApi {
    @POST("v2/user/withdraw/account")
    suspend fun withdraw(@Body body: RequestBody): NetResponse

    @GET("v2/user/withdraw/accounts")
    suspend fun fetchAssetList(): NetListDataResponse<WithdrawAccountNetResponse>

    @GET("v2/user/withdraw/banks")
    suspend fun fetchAssetSummary(): NetListDataResponse<WithdrawBankNetResponse>
}
