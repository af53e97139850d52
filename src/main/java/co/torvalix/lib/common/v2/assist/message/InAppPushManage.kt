/*
 * Turns incoming peer-to-peer chat messages that carry a push payload into in-app banners and
 * events. newMessageObserver takes each batch and parseInAppPush binds the payload to
 * AllPushRequstData. For each usable hibee entry it then runs showInAppPushPop, handleAction and
 * an event-bus post, in that order. lastPopTime and popShowing are shared by showInAppPushPop and
 * its delayed dismiss task to limit how often banners appear. Nothing runs until registerObserver
 * is called.
 */
package co.torvalix.lib.common.v2.assist.message

import android.view.Gravity

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.bean.message.AllPushRequstData
import co.torvalix.lib.common.v2.bean.message.PushRequestData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.message.assist.InAppPushPop

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import unnamed.EventBusPoster
import unnamed.JsonUtils
import unnamed.ChunkedLogger

object InAppPushManage {
    /**
     * Epoch milliseconds of the last banner shown, compared against the 50-second window in
     * showInAppPushPop.
     */
    private var lastPopTime: Long = 0
    private var popShowing = false


    // 消息观察者
    val newMessageObserver = object : ChatEngine.MessageObserver {
        override fun onMessages(messages: List<IMMessage>) {
            if (messages.isEmpty()) return
            messages.forEach { message ->
                parseInAppPush(message).let { data ->
                    ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> inAppPush:$data ")
                    data?.hibee?.let {
                        // A payload with no thumbnail, inner thumbnail, title, body or accessory
                        // image has nothing to display, so it is reported and skipped.
                        if (it.imgThumb.isNullOrEmpty() &&
                            it.imgThumbIn.isNullOrEmpty() &&
                            it.title.isNullOrEmpty() &&
                            it.body.isNullOrEmpty() &&
                            it.imgAccessory.isNullOrEmpty()
                        ) {
                            AppEventUtils.sendDebugNotice("推送事件没有详细处理", data.toString())
                            // Ends only this message's iteration, and the rest of the batch is
                            // still processed.
                            return@forEach
                        }
                        // A throw from showing, action handling or posting is sent as a debug
                        // notice together with the payload.
                        tryCatchFinally({
                            showInAppPushPop(it)
                            handleAction(it)
                            EventBusPoster.INSTANCE.postInAppPush(it)
                        }, { e: Throwable ->
                            AppEventUtils.sendDebugNotice(e.message ?: "", "InAppPushManage inAppPush $data")
                        })
                    }
                }
            }
        }
    }


    fun parseInAppPush(message: IMMessage?): AllPushRequstData? {
        message ?: return null
        val account = message.fromAccount
        // Only P2P messages are parsed, and every other session type returns null.
        if (message.sessionType == SessionTypeEnum.P2P) {
            ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> mapToBean:$account")
            ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> message.pushPayload:${message.pushPayload}")
            val map = message.pushPayload
            val gson = JsonUtils.INSTANCE.createGson()
            // The payload map is turned into JSON so that Gson can bind it to AllPushRequstData.
            val json = gson.toJson(map)
            val data = gson.fromJson(json, AllPushRequstData::class.java)
            val chatAccount = TorvalixAccountManage.convertHash4ChatAccount(account)
            ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> data:$chatAccount")
            // Puts the sender's account, converted by TorvalixAccountManage, onto the hibee entry
            // as opponentHash.
            data?.hibee?.opponentHash = chatAccount
            ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> mapToBean:$data")
            return data
        }
        return null
    }


    fun handleAction(data: PushRequestData) {
        if (data.action?.type == 50) {
            EventBusPoster.INSTANCE.postUserFollow()
        }
    }

    // 显示弹窗
    fun showInAppPushPop(data: PushRequestData) {
        // These case keys refresh the home screen even when no banner is shown, because this check
        // runs before the chatting and activity checks.
        if (listOf("call.caller.cancel", "call.expired.caller", "call.caller.apply").contains(data.caseKey)) {
            EventBusPoster.INSTANCE.postHomeRefresh()
        }
        if (ChatEngine.isChatting()) return
        val currentActivity = AppGlobals.currentActivity ?: return
        // No banner is shown unless the foreground activity is a BaseRootActivity that currently
        // allows in-app push.
        if (currentActivity !is BaseRootActivity || !currentActivity.checkAllowInAppPushStatus()) return

        val now = System.currentTimeMillis()
        // A banner shows when none is showing, or when one is showing but over 50 seconds have
        // passed. Example: a banner is shown at t=0. Another at t=3s is dropped, because 3000 ≤
        // 50000 and popShowing is true. One at t=7s shows, because the 6-second dismiss has
        // cleared popShowing.
        if (now - lastPopTime > 50_000L || !popShowing) {
            val pop = InAppPushPop(currentActivity) {
                ChunkedLogger.error("InAppPushManage", "=== checkInAppPushMessage -> data.action:${data.action}")
                // A tap tracks the action type, or -1 when there is no action, and then dispatches
                // the action.
                AppEventUtils.trackAction("p_in_app_push", data.action?.type ?: -1)
                NoticeActionManage.handleAction(currentActivity, data.action)
            }
            pop.bindPushData(data)
            lastPopTime = now
            popShowing = true
            pop.showAtLocation(currentActivity.window.decorView, Gravity.TOP, 0, 0)
            // 6秒后自动关闭弹窗
            CoroutinesTask().launchDelayRequest(6_000L) {
                pop.dismiss()
                popShowing = false
            }
        }
    }


    fun registerObserver() {
        ChatEngine.registerMessageObserver(newMessageObserver, true)
    }

}
