/*
 * Shows a web page under a title bar, taking its address, title and an optional right icon and
 * action from a WebTitleSkipData in the launch intent. verifyExtras stores that data in mSkipData,
 * which setupViews and initialized read, so both rely on it having returned true. Messages from
 * the page's JavaScript bridge are parsed on the UI thread. Type 82 steps back, and other types go
 * through performNoticeAction, which the right icon also uses. The title bar's back button follows
 * the same step-back-or-close rule.
 */
package co.torvalix.lib.common.web.web

import android.text.TextUtils
import android.view.View
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommonNetPointManage
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.WebTitleSkipData
import co.torvalix.lib.common.v2.databinding.L10ActivityWebTitleBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.JsBridge
import unnamed.ChunkedLogger
import unnamed.UiUtils
import unnamed.WebViewUtils

class WebTitleActivity : BaseBindingActivity<L10ActivityWebTitleBinding>(), JsBridge.JsCallback {

    private val tag: String = "WebTitleActivity"
    private lateinit var mSkipData: WebTitleSkipData
    private val callback = object : JsBridge.JsCallback {
        override fun onWebCallback(params: String?) {
            // Bridge calls arrive off the main thread, so the view and the actions are only
            // touched inside runOnUiThread.
            runOnUiThread {
                var result: NoticeActionData? = null
                tryCatchFinally({
                    result = StringUtils.gson.fromJson(params ?: "", NoticeActionData::class.java)
                })
                // When nothing is parsed, including a null params read as an empty string, result
                // stays null and the message is ignored.
                val data = result ?: return@runOnUiThread
                // Type 82 steps back in the page history, or closes the page when there is none
                if (data.type == 82) {
                    try {
                        if (mBinding.viewWebRoot.canGoBack()) {
                            mBinding.viewWebRoot.goBack()
                        } else {
                            this@WebTitleActivity.finish()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    this@WebTitleActivity.performNoticeAction(data)
                }
                // Checked after either branch, so a value of 1 calls onSuccessFinish even after a
                // back step or a finish.
                if (data.replace == 1) {
                    this@WebTitleActivity.onSuccessFinish()
                }
            }
        }

    }

    /**
     * Records the action against the current page path first, then passes it to handleAction and
     * handleNotice in that order. The bridge and the right icon both use it.
     */
    fun performNoticeAction(noticeData: NoticeActionData) {
        CommonNetPointManage.trackWebViewJsAction(mSkipData.path, noticeData)
        NoticeActionManage.handleAction(this@WebTitleActivity, noticeData)
        NoticeActionManage.handleNotice(this@WebTitleActivity, noticeData)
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
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        mBinding.viewWebRoot.addJavascriptInterface(
            JsBridge(callback),
            "hibee"
        )
        WebViewUtils.INSTANCE.configure(mBinding.viewWebRoot)
        CommonNetPointManage.trackOpenWebView(mSkipData.path)
        mBinding.run {
            rlTopBack.setOnClickListener {
                if (mBinding.viewWebRoot.canGoBack()) {
                    mBinding.viewWebRoot.goBack()
                } else {
                    this@WebTitleActivity.finish()
                }
            }
            tvTopTitle.text = mSkipData.title
            // A rightIcon of zero or less hides the icon, so it must hold a drawable resource id
            // to show. Tapping it does nothing when rightNoteAction is null.
            if (mSkipData.rightIcon > 0) {
                ivTopRight.visibility = View.VISIBLE
                ivTopRight.setImageResource(mSkipData.rightIcon)
                ivTopRight.setOnClickListener {
                    mSkipData.rightNoteAction?.let {
                        this@WebTitleActivity.performNoticeAction(it)
                    }
                }
            } else {
                ivTopRight.visibility = View.GONE
            }
        }
    }

    override fun onWebCallback(params: String?) {

    }

    /**
     * Accepts only an exact WebTitleSkipData instance, and an empty path keeps the data but
     * returns false.
     */
    override fun verifyExtras(): Boolean {
        val extras = intent.extras ?: return false
        val skipData = if (extras.containsKey("ENTER_DATA")) {
            extras.getSerializable("ENTER_DATA")?.let {
                if (WebTitleSkipData::class.java == it.javaClass) it else null
            } as WebTitleSkipData?
        } else null
        if (skipData != null) {
            this.mSkipData = skipData
            return !TextUtils.isEmpty(skipData.path)
        }
        return false
    }

    override fun getViewBinding(): L10ActivityWebTitleBinding =
        L10ActivityWebTitleBinding.inflate(layoutInflater)
}
