package unnamed

import co.torvalix.lib.common.v2.bean.user.RechargePayOrderRequest

/**
 * Recharge orders for diamonds (RechargeViewModel). WeChat Pay orders are created and checked by
 * their receipt; a Google Play purchase is checked by its receipt and signature.
 */
class RechargeRepository(private val mNetApi: AssetsNetApi) {

    suspend fun getWeChatPayOrder(productId: String, isGlobal: Boolean) =
        mNetApi.createPayOrder(RechargePayOrderRequest(CHANNEL_WECHAT, productId).apply {
            global = if (isGlobal) 1 else 0
        })

    suspend fun verifyWeChatPayOrder(receipt: String) =
        mNetApi.verifyPayOrder(RechargePayOrderRequest(CHANNEL_WECHAT).apply {
            this.receipt = receipt
        })

    suspend fun verifyGooglePayOrder(receipt: String, signature: String) =
        mNetApi.verifyPayOrder(RechargePayOrderRequest(CHANNEL_GOOGLE).apply {
            this.receipt = receipt
            this.signature = signature
            global = 1
        })

    companion object {
        const val CHANNEL_WECHAT = 1
        const val CHANNEL_GOOGLE = 2
    }
}
