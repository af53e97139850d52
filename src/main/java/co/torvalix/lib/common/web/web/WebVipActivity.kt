/*
 * Shows a web page in a WebView with a subscription panel built in Compose below it. verifyExtras
 * reads a WebVIPSkipData from the launching intent and keeps it in skipData. setupViews registers
 * with EventBus, adds the JS bridge, configures the WebView and builds the panel, and initialized
 * then loads skipData.path. Messages from the page reach jsCallback as JSON and are turned into
 * navigation or handed to NoticeActionManage. The panel is shown only while
 * vipDialogViewModel.visible is true, and both the purchase callback and an Alipay result with
 * isVip set it to false.
 */
package co.torvalix.lib.common.web.web

import android.text.TextUtils

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommonNetPointManage
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.WebVIPSkipData
import co.torvalix.lib.common.v2.bean.message.AlipaySignedResult
import co.torvalix.lib.common.v2.databinding.L10ActivityVipWebBinding
import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.CBPColumn
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel
import co.torvalix.lib.common.v2.viewmodel.dialog.VipDialogViewModel

import dagger.hilt.android.AndroidEntryPoint

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppColors
import unnamed.AppUrls
import unnamed.AppWebNavigator
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.JsBridge
import unnamed.Logger
import unnamed.UiUtils
import unnamed.UmUtils
import unnamed.VipChecker
import unnamed.WebViewUtils

@Suppress("unused")
@AndroidEntryPoint
class WebVipActivity : Hilt_WebVipActivity<L10ActivityVipWebBinding>(), JsBridge.JsCallback {

    /**
     * Set only in verifyExtras, so setupViews, initialized and the JS callback all depend on it
     * having returned true; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var skipData: WebVIPSkipData

    /**
     * Both models are scoped to this activity, and webOpenVideoModel is passed into startPurchase
     * in initVip.
     */
    private val vipDialogViewModel: VipDialogViewModel by viewModels()
    private val webOpenVideoModel: WebOpenVideoModel by viewModels()

    /**
     * Used as the log tag by the buy click handlers and the Alipay result handler.
     */
    private val tag = "WebActivity"

    override fun getViewBinding(): L10ActivityVipWebBinding =
        L10ActivityVipWebBinding.inflate(layoutInflater)

    /**
     * 处理内部数据
     */
    override fun verifyExtras(): Boolean {
        // With no extras at all the activity reports its input as invalid.
        val bundle = intent.extras ?: return false
        if (!bundle.containsKey("ENTER_DATA")) return false
        // The exact class comparison rejects subclasses as well as other types. A null value or a
        // WebVIPSkipData subclass becomes null through takeIf, and the function returns false.
        skipData = bundle.getSerializable("ENTER_DATA")
            ?.takeIf { it.javaClass == WebVIPSkipData::class.java } as? WebVIPSkipData ?: return false
        // TextUtils.isEmpty treats null and "" alike, so a missing path also fails.
        return !TextUtils.isEmpty(skipData.path)
    }

    override fun initialized() {
        val webView = mBinding.viewWebRoot
        // Loads the path checked in verifyExtras, after setupViews has already added the bridge
        // and configured the view.
        WebViewUtils.INSTANCE.loadUrl(webView, skipData.path)
        Logger.warn("=== load_url url-> ${skipData.path}")
    }

    override fun onDestroy() {
        // Balances the register call in setupViews, so the destroyed activity no longer receives
        // AlipaySignedResult events.
        EventBus.getDefault().unregister(this)
        // Wrapped in tryCatch so that a failure while dismissing the recharge view cannot stop
        // super.onDestroy from running.
        tryCatch({ AppGlobals.gContext.rechargeHolder()?.dismissRecharge() })
        super.onDestroy()
    }

    override fun setupViews() {

        // Lets content draw under the system bars, and the status bar is made transparent to
        // match.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        UiUtils.setStatusBarColor2(this, R.color.color_transparent, false)
        EventBus.getDefault().register(this)

        /**注入JS*/
        val jsBridge = JsBridge(jsCallback)
        // The page calls the bridge through the JavaScript object name "hibee". The bridge
        // forwards to the jsCallback property and not to this activity's own onWebCallback.
        mBinding.viewWebRoot.addJavascriptInterface(jsBridge, "hibee")

        WebViewUtils.INSTANCE.configure(mBinding.viewWebRoot)

        // Records which path was opened, using the same skipData.path that initialized loads.
        CommonNetPointManage.trackOpenWebView(skipData.path)

        initVip(mBinding.viewComposeBottom)

    }

    private fun initVip(view: ComposeView) {


        // Starts the purchase flow once during setup. The passed lambda hides the panel, and when
        // it runs is decided inside the view model.
        vipDialogViewModel.startPurchase(this, webOpenVideoModel) {
            vipDialogViewModel.visible.value = false
        }

        // The content reads the view model's values each time it composes, so price, loading and
        // visibility changes are picked up when recomposition occurs.
        view.setContent {
            val context = LocalContext.current
            val monthPrice = vipDialogViewModel.monthPrice.value
            val yearPrice = vipDialogViewModel.yearPrice.value

            // The full loading view is drawn while enabled is true, whether or not the panel below
            // is shown.
            if (vipDialogViewModel.enabled.value) {
                BuildFullLoading()
            }
            // All four conditions must hold. For example, a loaded monthPrice with an empty
            // yearPrice hides the whole panel, and so does an existing VIP.
            val enableShow = vipDialogViewModel.visible.value
                    && !VipChecker.INSTANCE.isVip()
                    && !TextUtils.isEmpty(monthPrice)
                    && !TextUtils.isEmpty(yearPrice)

            if (enableShow)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.surfaceColor()),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .background(AppColors.surfaceColor())
                            .padding(horizontal = 6.dp)
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Month card: on Huawei devices, a confirm dialog showing the monthly
                        // price must be accepted before buyMonth runs; on other devices buyMonth
                        // runs straight away.
                        CBPColumn(
                            bgColor = AppColors.cardColor(),
                            radius = 9.dp,
                            verticalPadding = 12.dp,
                            onClick = {
                                Logger.error(tag, "UmUtils.isHuaWei() " + UmUtils.isHuaWei())
                                if (UmUtils.isHuaWei()) {
                                    ConfirmDialogHelper.showConfirmDialog(
                                        context = context,
                                        imageId = R.drawable.l10_icon_warn_06,
                                        title = "升级为VIP会员",
                                        content = "VIP订阅（月付）：￥" + monthPrice,
                                        callback = object : ConfirmCallback {
                                            override fun onConfirm() {
                                                vipDialogViewModel.buyMonth(this@WebVipActivity)
                                            }
                                        }
                                    )
                                } else {
                                    vipDialogViewModel.buyMonth(this@WebVipActivity)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            content = {

                                customText(
                                    text = monthPrice + "/" + stringResource(R.string.pop_vip_label_mo),
                                    color = AppColors.surfaceColor(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                SizeBox(7)
                                customTextFromResource(
                                    textRes = R.string.pop_vip_label_monthly,
                                    fontSize = 12.sp,
                                    color = AppColors.surfaceColor()
                                )
                            }
                        )

                        // Both cards use weight 1f, so they share the row width equally on either
                        // side of this gap.
                        SizeBox(11)
                        // Year card, which works like the month card but uses yearPrice and
                        // buyYear; its content also shows the save label as a button.
                        CBPColumn(
                            bgColor = AppColors.cardColor(),
                            radius = 9.dp,
                            verticalPadding = 12.dp,
                            modifier = Modifier.weight(1f),
                            content = {

                                customText(
                                    text = yearPrice + "/" + stringResource(R.string.pop_vip_label_year),
                                    color = AppColors.surfaceColor(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.SemiBold
                                )
                                SizeBox(7)

                                CBPButton(
                                    R.string.pop_vip_label_save, AppColors.accentColor(),
                                    radius = 50.dp, horizontalPadding = 10.dp, verticalPadding = 2.dp, fontSize = 12.sp
                                )
                            },
                            onClick = {
                                Logger.error(tag, "UmUtils.isHuaWei() " + UmUtils.isHuaWei())
                                if (UmUtils.isHuaWei()) {
                                    ConfirmDialogHelper.showConfirmDialog(
                                        context = context,
                                        imageId = R.drawable.l10_icon_warn_06,
                                        title = "升级为VIP会员",
                                        content = "VIP订阅（年付）：￥" + yearPrice,
                                        callback = object : ConfirmCallback {
                                            override fun onConfirm() {
                                                vipDialogViewModel.buyYear(this@WebVipActivity)
                                            }

                                        }
                                    )
                                } else
                                    vipDialogViewModel.buyYear(this@WebVipActivity)

                            },
                        )
                    }

                    SizeBox(15)
                    // The terms label is put into the note string by format, so vip_subscribe_note
                    // must contain one placeholder for it.
                    val noteText = buildAnnotatedString {
                        val note = stringResource(R.string.vip_subscribe_note)
                        val terms = withStyle(
                            style = SpanStyle(textDecoration = TextDecoration.Underline),
                        ) {
                            stringResource(R.string.vip_subscribe_note_label_terms)
                        }
                        append(note.format(terms))
                    }
                    // A tap anywhere on the note opens the subscriptions URL, not only a tap on
                    // the terms part.
                    customTextWithInlineContent(
                        text = noteText,
                        modifier = Modifier.noneIndicationClickable {
                            val url = AppUrls.getSubscriptionsUrl()
                            AppWebNavigator.openWebPage(context, url, "")
                        },
                        color = AppColors.noteTextColor(),
                        fontSize = 13.sp
                    )
                    // Leaves space below the note at the bottom of the panel.
                    SizeBox(40)

                }
        }
    }


    /**
     * Present only to satisfy JsBridge.JsCallback. The bridge added in setupViews is given
     * jsCallback, so page messages are handled there instead.
     */
    override fun onWebCallback(data: String?) {

    }

    /**
     * Created when the activity is constructed, so it already exists when setupViews passes it to
     * JsBridge.
     */
    private val jsCallback = object : JsBridge.JsCallback {
        override fun onWebCallback(data: String?) {
            // Calls from the JavaScript interface arrive on a WebView background thread, so
            // handling moves to the UI thread before touching the WebView or calling finish.
            runOnUiThread {
                var jsData: NoticeActionData? = null
                // Invalid JSON is caught and leaves jsData null. Null or empty data becomes "",
                // which Gson parses to null, so the next line stops there.
                tryCatch({
                    jsData = StringUtils.gson
                        .fromJson(data ?: "", NoticeActionData::class.java)
                })
                jsData ?: return@runOnUiThread
                jsData?.let { data ->

                    if (data.type == 82) {
                        try {
                            val webView = mBinding.viewWebRoot
                            if (webView.canGoBack()) {
                                webView.goBack()
                            } else {
                                finish()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // Every other type is first tracked against the page path, then passed to
                        // handleAction and then to handleNotice, in that order.
                        CommonNetPointManage.trackWebViewJsAction(skipData.path, data)
                        NoticeActionManage.handleAction(this@WebVipActivity, data)
                        NoticeActionManage.handleNotice(this@WebVipActivity, data)
                    }
                    // This check runs after either branch, so a type 82 message with replace 1
                    // still calls onSuccessFinish after going back or calling finish.
                    if (data.replace == 1) {
                        onSuccessFinish()
                    }
                }
            }
        }
    }


    /**
     * 支付宝签约结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun alipaySignedResult(event: AlipaySignedResult) {
        // Delivered on the main thread by EventBus while the activity is registered between
        // setupViews and onDestroy.
        Logger.error(tag, "alipaySignedResult data $event")

        // After a successful signing, the page is reloaded and the panel is hidden. A result that
        // is not VIP is only logged.
        if (event.isVip) {
            mBinding.viewWebRoot.reload()
            vipDialogViewModel.visible.value = false
        }

    }


}
