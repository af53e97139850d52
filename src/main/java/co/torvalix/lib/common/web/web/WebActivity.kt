/*
 * Shows a full-screen web page named by a WebSkipData from the launch intent and lets the page
 * drive the app through a JavaScript bridge. verifyExtras stores that data in mSkipData, which
 * setupViews and initialized read, so both rely on it having returned true. Page messages arrive
 * as JSON in the callback field and are parsed into NoticeActionData on the UI thread. Each
 * message then either steps back or goes to tracking and NoticeActionManage.
 */
package co.torvalix.lib.common.web.web

import android.text.TextUtils
import androidx.core.view.WindowCompat
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommonNetPointManage
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.databinding.L10ActivityWebBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import unnamed.JsBridge
import unnamed.ChunkedLogger
import unnamed.UiUtils
import unnamed.WebViewUtils

@AndroidEntryPoint
class WebActivity : Hilt_WebActivity<L10ActivityWebBinding>(), JsBridge.JsCallback {


    /**
     * Left empty, because the bridge is built with the callback field below, so page messages are
     * handled there.
     */
    override fun onWebCallback(params: String?) {

    }

    private val tag: String = "WebActivity"

    private lateinit var mSkipData: WebSkipData
    /**
     * WebView calls bridge methods off the main thread, so the work is posted with runOnUiThread
     * before touching the view or starting actions.
     */
    private val callback = object : JsBridge.JsCallback {
        override fun onWebCallback(params: String?) {
            runOnUiThread {
                var result: NoticeActionData? = null
                tryCatchFinally({
                    result = StringUtils.gson.fromJson(params ?: "", NoticeActionData::class.java)
                })
                // A null params becomes an empty string, which Gson parses to null, so the message
                // is dropped here whenever no object comes out of the parse.
                val data = result ?: return@runOnUiThread
                // Type 82 steps back in the page history, or closes the page when there is none
                if (data.type == 82) {
                    try {
                        if (mBinding.viewWebRoot.canGoBack()) {
                            mBinding.viewWebRoot.goBack()
                        } else {
                            this@WebActivity.finish()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    CommonNetPointManage.trackWebViewJsAction(mSkipData.path, data)
                    NoticeActionManage.handleAction(this@WebActivity, data)
                    NoticeActionManage.handleNotice(this@WebActivity, data)
                }
                // Runs after either branch, so a replace of 1 also calls onSuccessFinish after a
                // back step or a finish.
                if (data.replace == 1) {
                    this@WebActivity.onSuccessFinish()
                }

            }
        }

    }

    override fun initialized() {
        WebViewUtils.INSTANCE.loadUrl(mBinding.viewWebRoot, mSkipData.path)
        ChunkedLogger.warnDefaultTag("=== load_url url-> ${mSkipData.path}")
    }

    override fun onDestroy() {
        tryCatchFinally({
            AppGlobals.gContext.rechargeHolder()?.dismissRecharge()
        })
        super.onDestroy()
    }

    override fun setupViews() {
        // With decor fitting off, the page draws behind the system bars, and the transparent
        // status bar colour lets it show through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        UiUtils.setStatusBarColor2(this, R.color.color_transparent, false)
        mBinding.viewWebRoot.addJavascriptInterface(
            JsBridge(callback),
            "hibee"
        )
        WebViewUtils.INSTANCE.configure(mBinding.viewWebRoot)
        CommonNetPointManage.trackOpenWebView(mSkipData.path)
    }

    /**
     * Only an exact WebSkipData instance is accepted, not a subclass, and an empty path still
     * stores the data but returns false.
     */
    override fun verifyExtras(): Boolean {
        val extras = intent.extras ?: return false
        val skipData = if (extras.containsKey("ENTER_DATA")) {
            extras.getSerializable("ENTER_DATA")?.let {
                if (WebSkipData::class.java == it.javaClass) it else null
            } as WebSkipData?
        } else null
        if (skipData != null) {
            this.mSkipData = skipData
            return !TextUtils.isEmpty(skipData.path)
        }
        return false
    }

    override fun getViewBinding(): L10ActivityWebBinding =
        L10ActivityWebBinding.inflate(layoutInflater)
}
