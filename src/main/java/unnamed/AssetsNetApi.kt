package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse
import co.torvalix.lib.common.v2.bean.user.BindReferralUserRequest
import co.torvalix.lib.common.v2.bean.user.ClaimDiamondRewardRequest
import co.torvalix.lib.common.v2.bean.user.LanguagePatronNetResponse
import co.torvalix.lib.common.v2.bean.user.RechargePayOrderNetResponse
import co.torvalix.lib.common.v2.bean.user.RechargePayOrderRequest
import co.torvalix.lib.common.v2.bean.user.RechargeResultNetResponse
import co.torvalix.lib.common.v2.bean.user.TokenNetResponse
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogData
import co.torvalix.lib.common.v2.bean.user.TransactionNetResponse
import co.torvalix.lib.common.v2.bean.user.UserAssetsHomeNetResponse
import co.torvalix.lib.common.v2.bean.user.UserReferralNetListResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawBankNetResponse
import co.torvalix.lib.common.v2.bean.user.WithdrawExchangeRateNetResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Withdrawal accounts of the user (UserAccountRepository): bind one, list the bound ones, list the
 * banks a card can be bound to. Also the wallet (UserAssetsRepository, UserTransactionRepository,
 * RechargeRepository): points and diamonds, their transactions, rewards to claim, recharge orders,
 * invitations and the language patrons.
 */
interface AssetsNetApi {
    @POST("v2/user/withdraw/account")
    suspend fun withdraw(@Body body: RequestBody): NetResponse

    @GET("v2/user/withdraw/accounts")
    suspend fun fetchAssetList(): NetListDataResponse<WithdrawAccountNetResponse>

    @GET("v2/user/withdraw/banks")
    suspend fun fetchAssetSummary(): NetListDataResponse<WithdrawBankNetResponse>

    /** A token for the withdrawal page (AppUrls ?withdrawToken=) of the bound account of that channel. */
    @GET("v2/user/withdraw/token")
    suspend fun getWithdrawToken(@Query("channel") channel: Int): NetDataResponse<TokenNetResponse>

    /** What one diamond is worth in each withdrawal currency. */
    @GET("v2/user/withdraw/rate")
    suspend fun getExchangeRate(): NetDataResponse<WithdrawExchangeRateNetResponse>

    @GET("v2/assets/home")
    suspend fun getAssetsHome(): NetDataResponse<UserAssetsHomeNetResponse>

    /** kind 1: the profile reward; kind 2: the reward for the invited user referrentHash. */
    @POST("v2/assets/claim")
    suspend fun claimReward(@Body request: ClaimDiamondRewardRequest): NetResponse

    @GET("v2/assets/points/transactions")
    suspend fun getPointTransactions(@Query("trail") trail: String): NetListDataResponse<TransactionNetResponse>

    @GET("v2/assets/diamonds/transactions")
    suspend fun getDiamondTransactions(@Query("trail") trail: String): NetListDataResponse<TransactionNetResponse>

    /** A pay order for the product, to hand to the payment channel. */
    @POST("v2/recharge/order")
    suspend fun createPayOrder(@Body request: RechargePayOrderRequest): NetDataResponse<RechargePayOrderNetResponse>

    /** Checks a paid order by its receipt; state 1 waiting, 2 paid, -1 failed. */
    @POST("v2/recharge/verify")
    suspend fun verifyPayOrder(@Body request: RechargePayOrderRequest): NetDataResponse<RechargeResultNetResponse>

    @POST("v2/referral/bind")
    suspend fun bindReferral(@Body request: BindReferralUserRequest): NetResponse

    /** The inviter behind a pasted invitation code, before anything is bound. */
    @GET("v2/referral/code")
    suspend fun queryReferralCode(@Query("code") code: String): NetDataResponse<ReferralCodeNetResponse>

    @GET("v2/referral/users")
    suspend fun getReferrals(@Query("trail") trail: String): NetDataResponse<UserReferralNetListResponse>

    @GET("v2/referral/dialogs")
    suspend fun getShareDialogs(@Query("trail") trail: String): NetListDataResponse<ReferralShareDialogData>

    @GET("v2/patron/languages")
    suspend fun getLanguagePatrons(@Query("trail") trail: String): NetListDataResponse<LanguagePatronNetResponse>
}
