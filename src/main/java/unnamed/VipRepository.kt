package unnamed

/**
 * VIP purchase links (VipDialogViewModel): the Alipay signing link of a plan.
 */
class VipRepository(private val mNetApi: VipApi) {

    suspend fun requestAlipayParameters(type: String) = mNetApi.requestAlipayParameters(type)
}
