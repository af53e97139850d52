package unnamed

import android.webkit.JavascriptInterface

/**
 * The object a web page reaches as `hibee` (WebActivity, WebTitleActivity, WebVipActivity, the web
 * banner of the home feed): the page calls hibee.onWebCallback(json) and the JSON (a
 * NoticeActionData) is handed to the screen's callback.
 */
class JsBridge(private val callback: JsCallback) {

    @JavascriptInterface
    fun onWebCallback(params: String?) {
        callback.onWebCallback(params)
    }

    interface JsCallback {
        fun onWebCallback(params: String?)
    }
}
