/*
 * Sends analytics points for web view opens, web view JS actions, the rating popup and stored
 * crash logs, each inside tryCatchFinally. The web view and crash methods build an
 * AppParamsCheckPointRequest, whose first argument names the point type, and hand it to
 * AppEventUtils.trackNetPoint. The rating method calls AppEventUtils.trackAction with a plain int.
 * The object keeps no state; crash logs come from files read through TorvalixFile.
 */
package co.torvalix.lib.common.v2.assist

import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.bean.common.WebJsActionPointRequest
import co.torvalix.lib.common.v2.bean.common.WebOpenPointRequest
import co.torvalix.lib.common.v2.config.TorvalixFile
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.util.FileUtil

object CommonNetPointManage {

    fun trackOpenWebView(webUrl: String) {
        tryCatchFinally({
            val requestData = AppParamsCheckPointRequest("webview", WebOpenPointRequest(webUrl))
            AppEventUtils.trackNetPoint("webview", requestData)
        })
    }

    /**
     * 来源 js
     */
    fun trackWebViewJsAction(webUrl: String, action: NoticeActionData) {
        tryCatchFinally({
            val requestData = AppParamsCheckPointRequest(
                "webview_js_action",
                WebJsActionPointRequest(webUrl, action)
            )
            // The request type is webview_js_action, but it is sent under the same webview key as
            // trackOpenWebView.
            AppEventUtils.trackNetPoint("webview", requestData)
        })
    }

    fun trackAppScoreAction(type: Int) {
        tryCatchFinally({
            AppEventUtils.trackAction("pop_user_opinion", type)
        })
    }

    /**
     * 上报 crash 数据
     */
    fun trackCrashLog() {
        tryCatchFinally({
            // pathAndData maps each crash file path to its content, and only the contents are
            // sent. Every listed file is deleted right after trackNetPoint returns, with no check
            // here of delivery. With no logs, nothing is sent or deleted.
            val pathAndData = TorvalixFile.readCrashLog()
            val list = pathAndData.values.toList()
            if (list.size > 0) {
                val requestData =
                    AppParamsCheckPointRequest("crash", list)
                AppEventUtils.trackNetPoint(
                    "crash",
                    requestData
                )
                for (filePath in pathAndData.keys) {
                    FileUtil.deleteFile(filePath)
                }
            }
        })
    }

}
