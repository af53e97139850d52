/*
 * Drives a VIP purchase dialog through either Google Play subscription billing or Alipay, chosen
 * by AppConfig.appType. startPurchase must run first: it stores mWebOpenVideoModel, then either
 * connects billing so onProductsLoaded can fill monthPrice and yearPrice from the queried
 * subscription, or fills them straight from the alipay config items. buyMonth and buyYear then
 * start the purchase for the config item typed "m" or "y". Compose UI reads the mutable states,
 * and a completed Google purchase is validated through mWebOpenVideoModel before the caller's
 * success callback runs.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.pay.global.GooglePayType
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import unnamed.AppWebNavigator
import unnamed.GoogleBillingManager
import unnamed.ChunkedLogger
import unnamed.VipRepository

/**
 * monthPrice and yearPrice start empty and enabled starts true; both purchase paths switch enabled
 * to false once pricing is handled, so enabled reads as "still waiting for prices".
 */
class VipDialogViewModel(private val mRepository: VipRepository) : BaseNetViewModel() {

    // 日志标签
    private val tag = "VipDialogViewModel"

    /** 用于处理 Google Billing 流程的管理类，以订阅方式创建 */
    private val billingManager = GoogleBillingManager(GooglePayType.SUBS, false)

    // 月费展示价格，默认为空字符串
    val monthPrice = mutableStateOf("")

    // 年费展示价格，默认为空字符串
    val yearPrice = mutableStateOf("")

    // 默认为 true，获取到价格后置为 false
    val enabled = mutableStateOf(true)

    // 默认为 true
    val visible = mutableStateOf(true)

    /**
     * 请求支付宝支付参数。
     *
     * @param type 支付类型
     * @param onSuccess 请求成功后的回调，返回支付链接
     */
    fun requestAlipayParameters(type: String, onSuccess: (String) -> Unit) {

        // Only the success path is handled here, and onSuccess fires only when response.data is
        // non-null, so a response without data never opens a payment page.
        launchNetRequest(
            requestBlock = {
                // 调用远程仓库接口，请求支付参数
                mRepository.requestAlipayParameters(type)
            },
            successBlock = { response ->

                // 当数据非空时回调成功逻辑
                response.data?.let { data ->
                    onSuccess.invoke(data.url)
                }

            }
        )
    }

    // 当前Dialog关联的视频数据模型（用于VIP验证）
    lateinit var mWebOpenVideoModel: WebOpenVideoModel

    /**
     * 启动 Google 服务的 billing 流程。
     *
     * 包括接收查询商品信息响应、异常处理、成功后验证等逻辑。
     *
     * @param mActivity 当前 Activity 实例
     */
    fun startEngin(
        mActivity: Activity,
        onMyBillingPurchaseSuccess: () -> Unit
    ) {
        // 设置计费事件监听器
        billingManager.setListener(object : GoogleBillingManager.BillingCallback {

            /**
             * 获取用于查询的商品 ID 列表。
             */
            override fun getProducts(): ArrayList<String> {
                // 创建产品列表
                val productList = ArrayList<String>()
                // 获取谷歌支付配置
                val google = AppGlobals.appPre.iapVip.google
                // 获取产品ID
                val productId = google?.pid ?: ""
                // 添加产品ID到列表中
                productList.add(element = productId)
                // 返回产品列表
                return productList
            }

            /**
             * 计费出错时调用
             */
            override fun onError(msg: String, i: Int) {
                // The interface's default handling runs first; this override only adds a log line.
                super.onError(msg, i)
                // 打印错误信息
                ChunkedLogger.error(tag, "onBillingErr$msg $i")
            }

            /**
             * 订阅连接断开时调用
             * @param activity 当前活动
             */
            override fun onRetryConnection(activity: Activity) {
                // 订阅连接断开时调用
                ChunkedLogger.error(tag, "onBillingConnectionDisconnected")
            }

            /**
             * 订阅商品查询成功后回调
             * @param productDetailsList 订阅商品列表
             */
            override fun onProductsLoaded(productDetailsList: List<ProductDetails>) {

                // 打印商品列表
                ChunkedLogger.error(tag, "onBillingQueryProductList$productDetailsList")

                // 获取谷歌支付配置
                val google = AppGlobals.appPre.iapVip.google
                // 获取产品ID
                val productId = google?.pid ?: ""
                // 遍历查询到的订阅商品
                productDetailsList.forEach { product ->
                    // 获取商品ID
                    val productId2 = product.productId
                    // 判断商品ID是否匹配
                    if (productId == productId2) {
                        // 将商品信息设置到内部变量
                        productDetails.value = product
                        // 获取订阅优惠列表
                        val productList = product.subscriptionOfferDetails
                        // 遍历订阅优惠列表
                        productList?.forEach { product2 ->
                            // 获取价格阶段列表
                            val pricingPhases = product2.pricingPhases.pricingPhaseList
                            // 遍历价格阶段列表
                            pricingPhases.forEach { pricingPhase ->
                                // 获取商品周期
                                val billingPeriod = pricingPhase.billingPeriod
                                // 判断是否是年费
                                if (billingPeriod == "P1Y") {
                                    // enabled turns false only when a P1Y phase is found in an
                                    // offer of the product whose id equals the configured pid. If
                                    // several offers contain a P1Y phase, each one overwrites
                                    // yearPrice, so the last in list order is shown. For example,
                                    // offers [P1Y "$30", P1Y "$20"] display "$20".
                                    enabled.value = false
                                    // 获取商品价格
                                    yearPrice.value = pricingPhase.formattedPrice
                                }
                                // 判断是否是月费
                                if (billingPeriod == "P1M") {
                                    // The monthly price follows the same last-match-wins rule. A
                                    // phase whose period is neither P1Y nor P1M, such as a P1W
                                    // trial, changes nothing.
                                    enabled.value = false
                                    // 获取商品价格
                                    monthPrice.value = pricingPhase.formattedPrice
                                }
                            }
                        }
                    }
                }
            }

            /**
             * 购买成功时回调，提交购买信息进行验证。
             *
             * @param purchase Google 返回的购买数据
             * @param tag 商品标签
             */
            override fun onBillingPurchaseSuccess(purchase: Purchase, tag: String) {

                // 获取谷歌支付项目
                val yunTypeParse =
                    AppGlobals.appPre.iapVip.google
                        ?.items?.find {
                            // Inside this callback, the parameter tag hides the class's log tag.
                            // The tag is the one buyMonth or buyYear passed to
                            // billingManager.purchase and is mapped back to its config item's
                            // type. If no item matches, an empty type is sent for validation.
                            // mWebOpenVideoModel is lateinit, so reaching this line before
                            // startPurchase has set it throws
                            // UninitializedPropertyAccessException.
                            it.tag == tag
                        }?.type ?: ""

                // 请求需要附带 token、type、订单号等信息，进行验证
                mWebOpenVideoModel.userVipValidate(
                    chanel = 3,
                    receipt = purchase.purchaseToken,
                    type = yunTypeParse,
                    googleOrderId = purchase.orderId,
                    onSuccess = {
                        onMyBillingPurchaseSuccess.invoke()
                    }
                )
            }

            // An init failure is only logged. No state changes, so the prices stay empty and
            // enabled stays true.
            override fun onInitError(msg: String) {
                // 打印消息
                ChunkedLogger.error(tag, "msg $msg")
            }


        })
        // 连接并查询商品信息
        billingManager.connectAndQuery(mActivity)
    }


    // 当前选中的 VIP 枚举状态
    val selectedVip = mutableStateOf(VIPEnumName.VIP_BANDAGE)

    /**
     * 设置选中的 VIP 选项
     * @param index 选中的VIP索引 VIPEnumName
     */
    fun setSelectedVip(index: VIPEnumName) {
        // Only the Compose state changes here. Neither buy method reads selectedVip.
        selectedVip.value = index
    }

    // 与配置中产品ID匹配的 Google 订阅商品详情
    val productDetails = mutableStateOf<ProductDetails?>(value = null)


    /**
     * 月费购买逻辑，根据支付渠道执行不同的支付流程。
     *
     * @param mActivity 当前 Activity 实例
     */
    fun buyMonth(mActivity: Activity) {

        // Purchases always target the configured pid on the GLOBAL path. The month or year plan is
        // picked only by the item tag passed as the third argument.
        when (AppConfig.appType) {
            // If no google config exists, both productId and the tag become empty strings and are
            // still passed to billingManager.purchase.
            AppConfig.AppType.GLOBAL -> {
                // 获取谷歌支付配置
                val google = AppGlobals.appPre.iapVip.google
                // 获取产品ID
                val productId = google?.pid ?: ""
                // 查找第一个月费商品，获取其标签
                val productIdType = AppGlobals.appPre.iapVip.google
                    ?.items?.find {
                        // Only the first item typed "m" counts; its tag, not its type, is what
                        // identifies the plan to the billing manager.
                        it.type == "m"
                    }?.tag ?: ""
                // 启动订阅购买流程
                billingManager.purchase(mActivity, productId, productIdType)
            }

            else -> {
                // 支付宝支付
                val aliParameterData =
                    AppGlobals.appPre.iapVip.alipay
                // 判断是否有支付宝参数数据
                val aliParameterDataItems = aliParameterData?.items
                // 如果有支付宝参数数据，则进行支付
                if (aliParameterData != null && aliParameterDataItems != null) {
                    // 获取支付宝参数数据
                    val getItem = aliParameterDataItems.find {
                        // The request sends the found item's own type, so it is "m" when an item
                        // exists and "" when none does. If alipay or its items are null, nothing
                        // happens at all.
                        it.type == "m"
                    }
                    // 获取支付宝参数数据
                    val type = getItem?.type ?: ""
                    // 拉起支付
                    requestAlipayParameters(type = type, onSuccess = {
                        AppWebNavigator.openExternalUrl(mActivity, it)
                    })
                }
            }
        }

    }

    /**
     * 年费购买逻辑，根据支付渠道执行不同的支付流程。
     *
     * @param mActivity 当前 Activity 实例
     */
    fun buyYear(mActivity: Activity) {
        // This trace uses the error level like every other log in the class.
        ChunkedLogger.error(tag, "buyYear:1")
        // The channel decision is made again at click time from AppConfig.appType, not from
        // anything stored by startPurchase.
        when (AppConfig.appType) {

            // This mirrors buyMonth, differing only in the "y" item type whose tag is sent.
            AppConfig.AppType.GLOBAL -> {
                // 获取谷歌支付配置
                val google = AppGlobals.appPre.iapVip.google
                // 获取产品ID
                val productId = google?.pid ?: ""
                // 查找第一个年费商品，获取其标签
                val productIdType = AppGlobals.appPre.iapVip.google
                    ?.items?.find {
                        // If several items are typed "y", find returns the first.
                        it.type == "y"
                    }?.tag ?: ""
                // 启动订阅购买流程
                billingManager.purchase(mActivity, productId, productIdType)
            }

            else -> {
                // 支付宝支付
                val aliParameterData =
                    AppGlobals.appPre.iapVip.alipay
                // 判断是否有支付宝参数数据
                val aliParameterDataItems = aliParameterData?.items
                // 如果有支付宝参数数据，则进行支付
                if (aliParameterData != null && aliParameterDataItems != null) {
                    // 获取支付宝参数数据
                    val getItem = aliParameterDataItems.find {
                        // As in buyMonth, the Alipay request carries "y" or "" and opens the
                        // returned url externally on success.
                        it.type == "y"
                    }
                    // 获取支付宝参数数据
                    val type = getItem?.type ?: ""
                    // 拉起支付
                    requestAlipayParameters(type = type, onSuccess = {
                        AppWebNavigator.openExternalUrl(mActivity, it)
                    })
                }
            }
        }
    }

    /**
     * 统一支付入口
     *
     */
    fun startPurchase(
        requireActivity: FragmentActivity,
        webOpenViewModel: WebOpenVideoModel,
        onMyBillingPurchaseSuccess: () -> Unit
    ) {

        // This must be assigned before billing starts, because onBillingPurchaseSuccess reads it
        // when a purchase completes.
        this.mWebOpenVideoModel = webOpenViewModel

        // Each call re-registers the billing listener on the GLOBAL path and re-reads the alipay
        // config on the other path.
        when (AppConfig.appType) {

            // The prices stay empty here until the asynchronous onProductsLoaded callback fills
            // them.
            AppConfig.AppType.GLOBAL ->
                // 初始化计费并拉取商品价格
                startEngin(
                    mActivity = requireActivity,
                    onMyBillingPurchaseSuccess = onMyBillingPurchaseSuccess
                )


            else -> {

                // enabled turns false before the config is checked, so with no alipay data the
                // dialog is enabled-false while both prices stay "".
                enabled.value = false

                // 支付宝支付
                val getZhiFuBaoData =
                    AppGlobals.appPre.iapVip.alipay
                // 判断是否有支付宝参数数据
                val getZhiFuBaoDataItems = getZhiFuBaoData?.items

                // 如果有支付宝参数数据，则设置展示价格
                if (getZhiFuBaoData != null && getZhiFuBaoDataItems != null) {

                    // 初始化月费金额
                    val mPrice = getZhiFuBaoDataItems.find {
                        // A missing "m" item falls back to "0", which shows as "0元". A price of
                        // "30" shows as "30元".
                        it.type == "m"
                    }?.price ?: "0"
                    // 设置月费金额
                    monthPrice.value = mPrice + "元"

                    // 初始化年费金额
                    val yPrice = getZhiFuBaoDataItems.find {
                        // The yearly price uses the same first-match lookup and "0" fallback,
                        // independently of the monthly one.
                        it.type == "y"
                    }?.price ?: "0"
                    // 设置年费金额
                    yearPrice.value = yPrice + "元"
                }
            }
        }
    }
}
