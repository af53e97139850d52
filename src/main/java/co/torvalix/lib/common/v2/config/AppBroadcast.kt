/*
 * Builds broadcast action names and sends app-wide broadcasts through the global application
 * context. Each action string is the app-type tag from appPageTag joined to a fixed suffix, so a
 * receiver must register with the same getter the sender uses. The getters build the string again
 * on every read. The public sendBroadcast4 methods each pass one action, plus an optional payload,
 * to the private sendBroadcast, which builds and sends the Intent.
 */
package co.torvalix.lib.common.v2.config

import android.content.Intent
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NoticeActionData
import co.torvalix.lib.common.v2.runSafely
import java.io.Serializable

object AppBroadcast {

    /**
     * Picks the prefix from AppConfig.appType: GLOBAL and CHINA each get their own tag and every
     * other type gets the third, so builds of different types produce different action strings.
     */
    private val appPageTag: String
        get() = when (AppConfig.appType) {
            AppConfig.AppType.GLOBAL -> "HIBEE_G"
            AppConfig.AppType.CHINA -> "HIBEE_C"
            else -> "HIBEE_T"
        }

    /**
     * Sends an Intent that carries only an action, with no component or package set. The payload,
     * when given, goes under the "ENTER_DATA" extra, so receivers must read it by that key. All of
     * this runs inside runSafely.
     */
    private fun sendBroadcast(action: String, data: Serializable? = null) {
        runSafely {
            val intent = Intent()
            intent.action = action
            if (data != null) {
                intent.putExtra("ENTER_DATA", data)
            }
            AppGlobals.gContext.sendBroadcast(intent)
        }
    }

    val noticeUnreadCountAction: String
        get() = "${appPageTag}_BROADCAST_NOTICE_UNREAD_COUNT"

    /**
     * The Int count is boxed and passed as the Serializable payload.
     */
    fun sendBroadcast4NoticeUnreadCount(count: Int) {
        sendBroadcast(noticeUnreadCountAction, count)
    }

    val contributeTipCountAction: String
        get() = "${appPageTag}_BROADCAST_CONTRIBUTE_TIP_COUNT"

    fun sendBroadcast4ContributeTipCount(count: Int) {
        sendBroadcast(contributeTipCountAction, count)
    }

    val appExternalPushAction: String
        get() = "${appPageTag}_BROADCAST_EXTERNAL_PUSH"

    fun sendBroadcast4AppExternalPush(actionData: NoticeActionData) {
        sendBroadcast(appExternalPushAction, actionData)
    }

    val userLogin4WeChat: String
        get() = "${appPageTag}_BROADCAST_USER_LOGIN_WECHAT"

    val appRecharge4WeChat: String
        get() = "${appPageTag}_BROADCAST_RECHARGE_WECHAT"

    val userExit: String
        get() = "${appPageTag}_BROADCAST_USER_EXIT"

    val networkChange: String
        get() = "${appPageTag}_BROADCAST_NETWORK_CHANGE"

    val dialogUpload: String
        get() = "${appPageTag}_BROADCAST_DIALOG_UPLOAD"

    val contributeShowPageAction: String
        get() = "${appPageTag}_BROADCAST_CONTRIBUTE_SHOW_PAGE"

    fun sendBroadcast4ContributeShowPage() {
        sendBroadcast(contributeShowPageAction)
    }

    val myMessageShowPageAction: String
        get() = "${appPageTag}_BROADCAST_MY_MESSAGE_SHOW_PAGE"

    fun sendBroadcast4MyMessageShowPage() {
        sendBroadcast(myMessageShowPageAction)
    }

    val noticeMessageShowPageAction: String
        get() = "${appPageTag}_BROADCAST_NOTICE_MESSAGE_SHOW_PAGE"

    fun sendBroadcast4NoticeMessageShowPage() {
        sendBroadcast(noticeMessageShowPageAction)
    }

    val langLevelUp: String
        get() = "${appPageTag}_BROADCAST_LANG_LEVEL_UP"

    val langFireLight: String
        get() = "${appPageTag}_BROADCAST_LANG_FIRE_LIGHT"

    val langFireQuench: String
        get() = "${appPageTag}_BROADCAST_LANG_FIRE_QUENCH"


    val appUILangUpdateAction: String
        get() = "${appPageTag}_BROADCAST_UI_LANG_UPDATE"

    fun sendBroadcast4UILangUpdate(newLang: String) {
        sendBroadcast(appUILangUpdateAction, newLang)
    }
}
