/*
 * Reports app events and diagnostics to tracking, push and notice services, and shows two prompt
 * dialogs. The services are resolved once, when the object is first used: two through a Hilt entry
 * point on the application context and one from a Retrofit client. The submit and track methods
 * check their preconditions, such as a non-empty user hash, on the caller's thread, then serialize
 * and post the request inside taskScope.launch. The score dialog and the notification dialog keep
 * their state in AppGlobals.appPre: a timestamp gates the score tip and two one-shot flags gate
 * the notification tip. In both track and trackNetPoint, names starting with "p_" are sent as
 * pages.
 */
package co.torvalix.lib.common.v2.assist

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.AppActionPointRequest
import co.torvalix.lib.common.v2.bean.common.AppCheckPagePointRequest
import co.torvalix.lib.common.v2.bean.common.AppCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.AppDebugNoticeRequest
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.AppStatusRequest
import co.torvalix.lib.common.v2.bean.common.CDNConnectStatusRequest
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.common.RequestNoticePermissionActivity

import unnamed.AppScoreDialog
import unnamed.ApiClientFactory
import unnamed.AppUrls
import unnamed.ConfirmCallback
import unnamed.ExceptionUtils
import unnamed.HeaderProvider
import unnamed.NoticeApi
import unnamed.NoticePermissionDialog
import unnamed.NotificationIntents
import unnamed.RouteNavigator
import unnamed.ServerUrls
import unnamed.TimeFormatter
import unnamed.TrackApi
import unnamed.UserApi
import dagger.hilt.android.EntryPointAccessors

object AppEventUtils {

    /**
     * Every submit and track method sends its network call through this scope's launch.
     */
    private val taskScope: CoroutinesTask = CoroutinesTask()
    /**
     * These are resolved when the object is initialized, so AppGlobals.gContext must already be
     * set the first time AppEventUtils is touched; both read from the AppEventService entry point
     * declared at the bottom.
     */
    private val trackService: TrackApi =
        EntryPointAccessors.fromApplication(AppGlobals.gContext, AppEventService::class.java).trackService
    private val pushService: UserApi =
        EntryPointAccessors.fromApplication(AppGlobals.gContext, AppEventService::class.java).pushService
    /**
     * Built on its own base URL, not taken from the Hilt entry point; only submitDebugNotice uses
     * it.
     */
    private val noticeService: NoticeApi =
        ApiClientFactory.instance.buildRetrofitForBaseUrl(ServerUrls.local("", "https://noti.events.example/"))
            .create(NoticeApi::class.java)

    /**
     * Callbacks for the score dialog; timestamp is the moment showAppScoreTip displayed the
     * dialog.
     */
    private class AppScoreTipListener(private val activity: Activity, private val timestamp: Long) :
        AppScoreDialog.ActionListener {
        // Action codes are 1 for score, 2 for feedback and 0 for dismiss; score and feedback both
        // store -1, which showAppScoreTip treats as a permanent opt-out.
        override fun onScore() {
            CommonNetPointManage.trackAppScoreAction(1)
            AppGlobals.appPre.showAppScoreTip4Timestamp = -1L
            activity.let {
                NotificationIntents.openNotificationSettings(it, it.applicationInfo.processName)
            }
        }

        override fun onFeedback() {
            CommonNetPointManage.trackAppScoreAction(2)
            AppGlobals.appPre.showAppScoreTip4Timestamp = -1L
            RouteNavigator.getInstance().build(RouteIntents.feedbackIntent().path)
                .navigation(activity)
        }

        override fun onDismiss() {
            CommonNetPointManage.trackAppScoreAction(0)
            // Storing the display time makes the next check wait another full week from this
            // showing.
            AppGlobals.appPre.showAppScoreTip4Timestamp = timestamp
        }
    }

    /**
     * Cancel reports push status with priorCheck true, which is sent as 0; confirm opens
     * RequestNoticePermissionActivity.
     */
    private class NoticePermissionListener(private val activity: Activity) : ConfirmCallback {
        override fun onCancel() {
            submitPushStatus(true)
        }

        override fun onConfirm() {
            openNoticeSettings(activity)
        }
    }


    /**
     * Builds a multi-line text from the user hash, current time, device manufacturer, model, OS
     * release and the caller's content. Position holds the user agent and code is copied as given.
     * Nothing is sent here; sendDebugNotice passes the result to submitDebugNotice.
     */
    fun buildDebugNotice(message: String, pContent: String, code: Int): AppDebugNoticeRequest {
        val currentTime: String = TimeFormatter.currentTime()
        val content = "===============\n\n用户Hash：${AppGlobals.userPre.userHash}" +
                "\n\n发生时间：${currentTime}" +
                "\n\n生产厂商：${Build.MANUFACTURER}" +
                "\n\n手机型号：${Build.MODEL}" +
                "\n\n系统版本：${Build.VERSION.RELEASE}" +
                "\n\n上报内容：${pContent}\n\n"
        val debugNoticeRequest = AppDebugNoticeRequest(message)
        debugNoticeRequest.position = HeaderProvider.INSTANCE.buildUserAgent()
        debugNoticeRequest.content = content
        debugNoticeRequest.code = code
        return debugNoticeRequest
    }

    fun openNoticeSettings(context: Activity) {
        val intent = Intent(context, RequestNoticePermissionActivity::class.java)
        context.startActivity(intent)
    }

    fun showAppScoreTip(context: Activity) {
        // Only the GLOBAL app type ever shows the score tip.
        if (AppConfig.appType != AppConfig.AppType.GLOBAL) {
            return;
        }
        val timestamp: Long = AppGlobals.appPre.showAppScoreTip4Timestamp
        // a negative timestamp means the tip is no longer shown
        if (timestamp < 0) {
            return;
        }
        val currentTimeMillis = System.currentTimeMillis()
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is one week. A timestamp stored three days
        // ago returns here; one stored eight days ago falls through and shows the dialog. A stored
        // 0 passes at any current time.
        if (currentTimeMillis - timestamp < 604800000L) {
            return;
        }
        // The listener receives currentTimeMillis so that a dismiss restarts the week from this
        // moment.
        val listener = AppScoreTipListener(context, currentTimeMillis);
        val dialog = AppScoreDialog(context, listener);
        dialog.show()
    }

    /**
     * Returns true only when a dialog was shown; while notifications are already enabled nothing
     * is shown.
     */
    fun showNoticePermissionTip(context: Activity, fromNotice: Boolean): Boolean {
        val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (enabled) {
            return false
        }
        val g = AppGlobals.appPre
        // Each source has its own one-shot flag, cleared before the dialog shows, so each source
        // prompts at most once whatever the user chooses, and later calls return false.
        if (fromNotice) {
            if (g.showNoticePermissionTip4Notice) {
                g.showNoticePermissionTip4Notice = false
            } else {
                return false
            }
        } else {
            if (g.showNoticePermissionTip4User) {
                g.showNoticePermissionTip4User = false
            } else {
                return false
            }
        }
        val listener = NoticePermissionListener(context)
        val dialog = NoticePermissionDialog(context, listener)
        dialog.setFromNotice(fromNotice)
        dialog.show()
        return true
    }

    /**
     * Sends state 0 or 1 and leaves priorCheck and actualCheck out of the JSON; submitPushStatus
     * does the reverse and leaves state out. Nothing is sent when no user hash is stored.
     */
    fun submitAppStatus(priorCheck: Boolean) {
        val userHash: String = AppGlobals.userPre.userHash
        if (TextUtils.isEmpty(userHash)) {
            return
        }
        val request = AppStatusRequest(userHash)
        request.state = if (priorCheck) 0 else 1
        val ignoreKey = ArrayList<String>()
        ignoreKey.add("priorCheck")
        ignoreKey.add("actualCheck")
        taskScope.launch({
            val body = AppUrls.createJsonBodyFromObject(request, ignoreKey)
            trackService.postAppStatus(body)
        })
    }

    fun submitCDNConnectStatus() {
        val connectDataNullable: CDNConnectStatusRequest? = CDNStatusManage.getConnectData()
        // Returns when no connection data is held, so nothing is posted.
        if (connectDataNullable == null) {
            return
        }
        val requestData: CDNConnectStatusRequest = (connectDataNullable)
        taskScope.launch({
            val body = AppUrls.createJsonBodyFromObject(requestData)
            trackService.postCdnStatus(body)
            // The data is cleared only after postCdnStatus returns; if the post throws, clearData
            // is skipped and the data stays for a later call.
            CDNStatusManage.clearData()
        })
    }

    fun submitDebugNotice(request: AppDebugNoticeRequest) {
        taskScope.launch({
            val body = AppUrls.createJsonBodyFromObject(request)
            noticeService.postDebugNotice(body)
        })
    }

    fun reportException(e: Throwable) {
        // Both exception reporters use code 1001 and send the stack trace as the content; a null
        // e.message appears as "null" in the title.
        sendDebugNotice("异常捕获：" + e.message, ExceptionUtils.getStackTraceString(e), 1001)
    }

    fun reportExceptionWithMessage(msg: String, e: Throwable) {
        sendDebugNotice(
            "${msg}：${e.message}",
            ExceptionUtils.getStackTraceString(e),
            1001
        )
    }

    /**
     * Sends the caller's prior answer together with the notification setting, which is read on the
     * calling thread. For example, priorCheck false with notifications enabled sends priorCheck 1
     * and actualCheck 1.
     */
    fun submitPushStatus(priorCheck: Boolean) {
        val userHash: String = AppGlobals.userPre.userHash
        if (TextUtils.isEmpty(userHash)) {
            return
        }
        val enabled = NotificationManagerCompat.from(AppGlobals.gContext).areNotificationsEnabled()
        val request = AppStatusRequest(userHash)
        request.priorCheck = if (priorCheck) 0 else 1
        request.actualCheck = if (enabled) 1 else 0
        val ignoreKey = ArrayList<String>()
        ignoreKey.add("state")
        taskScope.launch({
            val body = AppUrls.createJsonBodyFromObject(request, ignoreKey)
            pushService.updatePushSetting(body)
        })
    }

    /**
     * The context parameter holds the report body text, not an Android Context.
     */
    fun sendDebugNotice(message: String, context: String, code: Int = 1001) {
        submitDebugNotice(buildDebugNotice(message, context, code))
    }

    /**
     * JvmOverloads gives Java callers a one-argument track(pos).
     */
    @JvmOverloads
    fun track(pos: String, hm: Map<String, Any>? = null) {
        taskScope.launch({
            // LinkedHashMap keeps the keys in insertion order: page and pos first, then params.
            val body: MutableMap<String, Any> = LinkedHashMap()
            // positions prefixed with "p_" are reported as pages
            if (pos.startsWith("p_")) {
                // For example, "p_home" sends page "p_home" with an empty pos, while "btn_buy"
                // sends only pos "btn_buy".
                body["page"] = pos
                body["pos"] = ""
            } else {
                body["pos"] = pos
            }
            if (hm != null) {
                body["params"] = hm
            }
            trackService.postTrack(body)
        })
    }

    /**
     * trackAction, trackHash and trackType each put one value into a params map under the key
     * action, hash or type and hand it to track.
     */
    fun trackAction(pos: String, action: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["action"] = action
        track(pos, params)
    }

    fun trackCheckPoint(pointName: String, status: Int) {
        if (TextUtils.isEmpty(pointName)) {
            return
        }
        // Wraps status in an AppActionPointRequest inside a params point; trackNetPoint then
        // chooses page or plain from that point's pos.
        val action = AppActionPointRequest(status)
        val point1 = AppParamsCheckPointRequest(pointName, action)
        trackNetPoint(pointName, point1)
    }

    fun trackHash(pos: String, hash: String) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["hash"] = hash
        track(pos, params)
    }

    fun trackType(pos: String, type: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["type"] = type
        track(pos, params)
    }

    /**
     * Skipped when pointName or the stored user hash is empty; both checks run before launching.
     */
    fun trackNetPoint(pointName: String, complexPoint: AppCheckPointRequest? = null) {
        if (TextUtils.isEmpty(pointName)) {
            return
        }
        val userHash: String = AppGlobals.userPre.userHash
        if (TextUtils.isEmpty(userHash)) {
            return
        }
        taskScope.launch({
            // names prefixed with "p_" are sent as page points
            val body =
                if (complexPoint == null) {
                    // With no complexPoint, "p_x" becomes AppCheckPagePointRequest("p_x", "") and
                    // any other name becomes a plain AppCheckPointRequest.
                    if (pointName.startsWith("p_")) {
                        AppUrls.createJsonBodyFromObject(
                            AppCheckPagePointRequest(
                                pointName,
                                ""
                            )
                        )
                    } else {
                        AppUrls.createJsonBodyFromObject(AppCheckPointRequest(pointName))
                    }
                } else {
                    AppUrls.createJsonBodyFromObject(complexPoint)
                    // When complexPoint is given, its pos decides, not pointName. A null pos, or
                    // one without "p_", sends complexPoint itself; a "p_" pos replaces it with a
                    // bare page point that carries none of its other fields.
                    if (complexPoint.pos?.startsWith("p_") == true) {
                        AppUrls.createJsonBodyFromObject(
                            AppCheckPagePointRequest(
                                complexPoint.pos!!,
                                ""
                            )
                        )
                    } else {
                        AppUrls.createJsonBodyFromObject(complexPoint)
                    }
                }
            trackService.postCheckPoint(body)
        })
    }

    /**
     * Hilt entry point that provides the UserApi and TrackApi read by the service fields at the
     * top.
     */
    interface AppEventService {
        val pushService: UserApi
        val trackService: TrackApi
    }

}
