package co.torvalix.lib.common.v2.assist.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.bean.message.AllPushRequstData
import co.torvalix.lib.common.v2.bean.message.TorvalixChatUserInfo
import co.torvalix.lib.common.v2.config.AppBroadcast
import co.torvalix.lib.common.v2.config.ThreeSDKConfig
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.message.NoticeEntranceActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.mixpush.MixPushConfig
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.AppUrls
import unnamed.JsonUtils
import unnamed.ChunkedLogger
import unnamed.PrivacyPrefs
import unnamed.TorvalixMessageFilter

@Suppress("unused", "MemberVisibilityCanBePrivate", "ConstPropertyName", "TooManyFunctions", "UNUSED_PARAMETER", "LargeClass")
object ChatEngine {

    /**
     * These are plain lists, and the dispatch loops below iterate them directly. Adding or
     * removing an observer from inside onMessages or onRevoked changes the list while it is being
     * walked.
     */
    internal val messageObservers = mutableListOf<MessageObserver>()
    internal val revokeObservers = mutableListOf<MessageRevokeObserver>()

    fun interface MessageObserver {
        fun onMessages(messages: List<IMMessage>)
    }

    fun interface MessageRevokeObserver {
        fun onRevoked(notification: RevokeMsgNotification)
    }

    fun getTotalUnreadCount(): Int {
        // If the message service is null, the count is 0.
        return NIMSDK.getMsgService()?.totalUnreadCount ?: 0
    }

    /**
     * An empty account, or no recent contact for it, gives 0.
     */
    fun getUnreadCount(account: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P): Int {
        if (account.isEmpty()) return 0
        return NIMSDK.getMsgService()?.queryRecentContact(account, sessionType)?.unreadCount ?: 0
    }

    fun updateMessage(message: IMMessage?) {
        if (message == null) return
        NIMSDK.getMsgService()?.updateIMMessage(message)
    }

    @Suppress("DEPRECATION")
    fun clearUnreadCount(account: String, sessionType: SessionTypeEnum = SessionTypeEnum.P2P) {
        if (account.isEmpty()) return
        NIMSDK.getMsgService()?.clearUnreadCount(account, sessionType)
    }


    fun getMessage4UUID(uuid: String?): IMMessage? {
        if (uuid.isNullOrEmpty()) return null
        var result: IMMessage? = null
        tryCatchFinally {
            // Exceptions from the lookup are swallowed inside tryCatchFinally, so any failure
            // returns null. Only the first returned message is used.
            val list = NIMSDK.getMsgService()?.queryMessageListByUuidBlock(mutableListOf(uuid))
            if ((list?.size ?: 0) > 0) result = list?.get(0)
        }
        return result
    }

    fun queryChatMessages(chatAccount: String, message: IMMessage?, sessionType: SessionTypeEnum): MutableList<IMMessage> {
        ChunkedLogger.error("ChatEngine", "queryContactChatMessage anchor " + message)
        ChunkedLogger.error("ChatEngine", "queryContactChatMessage chatAccount " + chatAccount)
        ChunkedLogger.error("ChatEngine", "queryContactChatMessage sessionType " + sessionType)
        // A null anchor is replaced by an empty message for the account and session type with time
        // 0. At most 30 messages are returned, and a null result becomes an empty list.
        val msg = message ?: MessageBuilder.createEmptyMessage(chatAccount, sessionType, 0L)
        val result = NIMSDK.getMsgService().queryMessageListExBlock(msg, QueryDirectionEnum.QUERY_OLD, 30, false)
        return result ?: mutableListOf()
    }

    fun pullMessageHistory2(
            message: IMMessage?, chatAccount: String, sessionType: SessionTypeEnum, onResultCallback: (result: List<IMMessage>) -> Unit) {
        val messageContact = message ?: MessageBuilder.createEmptyMessage(chatAccount, sessionType, 0L)
        NIMSDK.getMsgService().pullMessageHistory(messageContact, 50, true, true).setCallback(
                PullHistoryCallback(onResultCallback)
        )
    }

    fun queryRecentContacts(contact: RecentContact?): MutableList<RecentContact> {
        // At most 30 contacts are returned, newer than the given contact.
        return NIMSDK.getMsgService().queryRecentContactsBlock(contact, QueryDirectionEnum.QUERY_NEW, 30)
    }

    fun fetchUserInfo2(account: String?, onCallback: ((result: TorvalixChatUserInfo?) -> Unit)) {
        // A null or empty account returns without ever invoking onCallback. Callers waiting on the
        // callback get nothing.
        if (account.isNullOrEmpty()) return
        NIMSDK.getUserService().fetchUserInfo(listOf(account)).setCallback(UserInfoCallback(account, onCallback))
    }

    fun applyJoinTeam2(teamId: String, onResult: ((isSuccess: Boolean) -> Unit)) {
        NIMSDK.getTeamService().applyJoinTeam(teamId, null).setCallback(JoinTeamCallback(teamId, onResult))
    }

    fun registerMessageObserver(observer: MessageObserver, register: Boolean) {
        if (register) {
            messageObservers.add(observer)
        } else {
            messageObservers.remove(observer)
        }
    }

    fun registerMessageRevokeObserver(observer: MessageRevokeObserver, register: Boolean) {
        if (register) {
            revokeObservers.add(observer)
        } else {
            revokeObservers.remove(observer)
        }
    }


    /** Opens the one-to-one chat with the account from the screen in front. */
    fun openChatSession(account: String?) {
        if (account.isNullOrEmpty()) return
        AppGlobals.chatHolder?.openChat(AppGlobals.gContext, account)
    }

    fun isInBlackList2(account: String): Boolean {
        if (TextUtils.isEmpty(account)) return false
        return NIMSDK.getFriendService().isInBlackList(account)
    }

    fun sendMessage(
            messages: IMMessage,
            onSuccess: (() -> Unit) = {},
            onError: (errorCode: Int, errorMessage: String) -> Unit = { _, _ -> }) {
        NIMSDK.getMsgService().sendMessage(messages, false).setCallback(SendMessageCallback(onSuccess, onError))
    }


    fun getUserInfo2(account: String?): TorvalixChatUserInfo? {
        if (account.isNullOrEmpty()) return null
        return NIMSDK.getUserService().getUserInfo(account)?.toChatUserInfo()
    }

    private fun onMessageReceived(messages: List<IMMessage>?) {
        ChunkedLogger.warnDefaultTag("mMessageObserver -> $messages")
        // A null or empty batch is logged and never reaches the observers.
        if (messages.isNullOrEmpty()) return
        // The whole loop sits in one guarded block. An observer that throws stops delivery to the
        // observers after it for that batch, and the error is only logged.
        tryCatchFinally({
            messageObservers.forEach {
                it.onMessages(messages)
            }
        }, {
                    it.printStackTrace()
                    ChunkedLogger.errorDefaultTag("mMessageObserver -> " + it)
                    ChunkedLogger.errorDefaultTag("mMessageObserver ->e " + it.message)
                })
    }

    private fun onMessageRevoked(message: RevokeMsgNotification) {
        ChunkedLogger.warnDefaultTag("mMessageRevokeObserver -> $message")
        tryCatchFinally({
            revokeObservers.forEach {
                it.onRevoked(message)
            }
        })
    }


    private var chatting = false

    fun isChatting() = chatting

    fun updateChattingAccount(start: Boolean) {
        // A repeated call with the same state makes no SDK call. Only a change of the flag reaches
        // setChattingAccount.
        if (isChatting() == start) return
        chatting = start
        NIMSDK.getMsgService()
                .setChattingAccount(
                        if (start) {
                            MsgService.MSG_CHATTING_ACCOUNT_NONE
                        } else {
                            "all"
                        }, SessionTypeEnum.None)
    }

    fun login2(account: String, token: String) {
        val loginInfo = createLoginInfo(account, token) ?: return
        val callback = LoginCallback()
        NIMSDK.getAuthService().login(loginInfo).setCallback(callback)
    }

    fun quitTeam2(teamId: String) {
        val quitTeamCallback = QuitTeamCallback()
        NIMSDK.getTeamService().quitTeam(teamId).setCallback(quitTeamCallback)
    }

    fun muteTeam2(teamId: String) {
        val muteTeamCallback = MuteTeamCallback()
        NIMSDK.getTeamService().muteTeam(teamId, TeamMessageNotifyTypeEnum.Mute).setCallback(muteTeamCallback)
    }


    private fun onSessionStarted() {

    }

    class QuitTeamCallback : RequestCallbackWrapper<Void>() {

        override fun onResult(code: Int, result: Void?, exception: Throwable?) {
            ChunkedLogger.warnDefaultTag("quitTeamCallback.result code:$code \t data:$result \t exception:$exception")
        }

    }

    class MuteTeamCallback : RequestCallbackWrapper<Void>() {

        override fun onResult(code: Int, result: Void?, exception: Throwable?) {
            ChunkedLogger.warnDefaultTag("muteTeamCallback.result code:$code \t data:$result \t exception:$exception")
        }

    }

    class LoginCallback : RequestCallbackWrapper<LoginInfo?>() {

        override fun onResult(code: Int, result: LoginInfo?, exception: Throwable?) {
            ChunkedLogger.warnDefaultTag("yxLoginCallback code:$code \t data:$result \t exception:$exception")
            if (result != null) onSessionStarted()
        }

    }

    class PullHistoryCallback(private val callback: ((result: List<IMMessage>) -> Unit)) : RequestCallbackWrapper<List<IMMessage>>() {
        override fun onResult(code: Int, result: List<IMMessage>?, exception: Throwable?) {
            // The code and exception are ignored, so a failed pull reaches the callback as an
            // empty list.
            callback.invoke(result ?: mutableListOf())
        }
    }


    class UserInfoCallback(private val account: String?, private val resultCallback: ((result: TorvalixChatUserInfo?) -> Unit))
        : RequestCallbackWrapper<List<NimUserInfo>>() {

        /**
         * The callback is invoked exactly once: with the matching user, or with null when the
         * request failed or no entry matched.
         */
        override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
            var isHandle = false
            // 只回调第一个账号匹配的用户信息
            for (info in result ?: mutableListOf()) {
                if ((info?.account ?: "") != account) continue
                resultCallback.invoke(info.toChatUserInfo())
                isHandle = true
                break
            }

            if (!isHandle) resultCallback.invoke(null)
        }

    }


    /**
     * An info object without an account maps to null, which getUserInfo2 and UserInfoCallback pass
     * on as null.
     */
    private fun NimUserInfo.toChatUserInfo(): TorvalixChatUserInfo? {
        val account = account ?: return null
        ChunkedLogger.error("ChatEngine", "sdkUserInfo.extension " + this.extension)
        ChunkedLogger.error("ChatEngine", "sdkUserInfo.extension getExtensionMap  " + this.extensionMap)
        val accountType = SystemAccountManage.getAccountType(account)
        val label = SystemAccountManage.getMessageTypeLabel(AppGlobals.gContext, account)
        return when {
            // A negative account type takes the name from the SDK. The avatar comes from AppUrls
            // for the resolved chat account and falls back to the SDK avatar when that URL is
            // empty.
            accountType < 0 -> {
                val chatAccount = TorvalixAccountManage.convertHash4ChatAccount(account)
                var url = AppUrls.getAvatarUrl(UserAvatarData(chatAccount))
                if (TextUtils.isEmpty(url)) url = this.avatar
                TorvalixChatUserInfo(this.name, url, account, this.extensionMap)
            }
            else -> {
                // Other account types use the label as the display name when it is non-empty,
                // otherwise the SDK name. The avatar always comes from the SDK here.
                if (!TextUtils.isEmpty(label)) {
                    TorvalixChatUserInfo(label, this.avatar, account, this.extensionMap)
                } else TorvalixChatUserInfo(this.name, this.avatar, account, this.extensionMap)
            }
        }
    }

    /**
     * Both account and token must be non-empty. Otherwise login2 does nothing, and initEngine
     * passes a null LoginInfo to init or config.
     */
    fun createLoginInfo(account: String?, token: String?): LoginInfo? {
        if (TextUtils.isEmpty(account)) return null
        if (TextUtils.isEmpty(token)) return null
        return LoginInfo(account, token, ThreeSDKConfig.INSTANCE.nimChatAppKey)
    }

    internal class SendMessageCallback(private val successAction: (() -> Unit), private val failedAction: (errorCode: Int, errorMessage: String) -> Unit)
        : RequestCallbackWrapper<Void>() {

        override fun onResult(code: Int, result: Void?, exception: Throwable?) {
            ChunkedLogger.warn("ChatEngine", "=== sendMessage.result code:$code \t data:$result \t exception:$exception")
            // The code is cut to 16 bits before matching, so only the low 16 bits decide the
            // branch. For example, 65736 (65536 + 200) becomes 200 and counts as success, and
            // 33000 becomes -32536.
            when (val errorCode = code.toShort().toInt()) {
                200 -> {
                    successAction.invoke()
                }

                // Only 802 gets a user-facing text, read from resources. Every other failure
                // passes its code with an empty message.
                802 -> {
                    val message = TorvalixDataManage.getStringById(R.string.chat_group_blocked_toast)
                    failedAction.invoke(802, message)
                }

                else -> {
                    failedAction.invoke(errorCode, "")
                }
            }
        }

    }


    class JoinTeamCallback(val teamId: String, val resultCallback: ((isSuccess: Boolean) -> Unit)) : RequestCallbackWrapper<Team>() {
        override fun onResult(code: Int, team: Team?, exception: Throwable?) {
            ChunkedLogger.warnDefaultTag("joinTeamCallback.result code:$code \t data:$team \t exception:$exception")

            // This shadows the callback's code parameter with the same 16-bit truncation used in
            // SendMessageCallback. From here on, every check and debug notice uses the truncated
            // value.
            val code = code.toShort().toInt()
            var resultB = true
            when {
                // A non-null team means success whatever the code is.
                team != null -> {
                }
                // When there is no team but there is an exception, the result is always failure,
                // and the exception is reported before the debug notice.
                exception != null -> {

                    AppEventUtils.reportException(exception)
                    AppEventUtils.sendDebugNotice("加入云信异常", " teamId " + teamId + "，具体异常在另外一个 dexNoti", code)


                    resultB = false
                }
                else -> {
                    // 没有群信息时，只有 809 仍算作成功
                    resultB = code == 809
                    // These branches only send debug notices and never change resultB. 808 still
                    // yields false, and 809 yields true with no notice.
                    when (code) {
                        808 -> {

                            AppEventUtils.sendDebugNotice("加入云信的错误", "。仅仅是申请成功 teamId " + teamId, code)
                        }
                        809 -> {
                        }
                        806 -> {

                            AppEventUtils.sendDebugNotice("加入云信的错误", "群人数已达上限 teamId " + teamId)
                        }
                        408 -> {

                            AppEventUtils.sendDebugNotice("加入云信的错误", "操作超时 teamId " + teamId)
                        }
                        else -> {

                            AppEventUtils.sendDebugNotice("加入云信的错误", "未处理业务\nteamId $teamId\n错误对应信息：[com.netease.nimlib.sdk.ResponseCode]\n错误码对应文档地址:[http://dev.yunxin.163.com/docs/product/%E9%80%9A%E7%94%A8/%E7%8A%B6%E6%80%81%E7%A0%81/]", code)
                        }
                    }
                }
            }

            // The callback runs exactly once per result: after success, after the exception path,
            // or after any code branch.
            resultCallback.invoke(resultB)
        }
    }

    fun initEngine(context: Context, account: String, token: String): Boolean {
        val loginInfo = createLoginInfo(account, token)

        val options = SDKOptions()
        options.appKey = ThreeSDKConfig.INSTANCE.nimChatAppKey
        options.statusBarNotificationConfig = statusBarConfig
        options.userInfoProvider = userInfoProvider
        options.messageNotifierCustomization = pushNotifier
        val mixPushConfig = MixPushConfig()
        // MixPushConfig is filled before it is assigned to the options, so the options receive the
        // configured object.
        ThreePushConfigManage.configMixPush(mixPushConfig)
        options.mixPushConfig = mixPushConfig
        options.preloadAttach = true//缩略图
        options.thumbnailSize = 500
        ChunkedLogger.error("ChatEngine", "PrivacyUtils.isAgreePrivacy() " + PrivacyPrefs.isPrivacyInitialized())
        // Without privacy consent the SDK is only configured, and the method returns false. The
        // message filter, observers and attachment parser below are never registered on that path.
        if (PrivacyPrefs.isPrivacyInitialized()) {
            NIMClient.init(context, loginInfo, options)
            // Registration runs inside a launched coroutine, so the method can return true before
            // the observers and parser are in place.
            GlobalScope.launch(AppDispatchers.getDefaultDispatcher()) {
                ThreePushConfigManage.initEngine(context)
                NIMClient.toggleNotification(true)

                //关闭IM撤回通知
                NIMClient.toggleRevokeMessageNotification(false)
                // This sets the flag directly without calling setChattingAccount. A later
                // updateChattingAccount(true) therefore returns early and makes no SDK call.
                chatting = true

                NIMSDK.getSdkLifecycleObserve().observeMainProcessInitCompleteResult(Observer<Boolean> {
                    if (it == true) onSessionStarted()
                }, true)


                // The filter is registered before the receive observer, within the same coroutine.
                NIMSDK.getMsgService().registerIMMessageFilter(TorvalixMessageFilter())
                NIMSDK.getMsgServiceObserve().observeReceiveMessage(mMessageObserver, true)
                NIMSDK.getMsgServiceObserve().observeRevokeMessage(mMessageRevokeObserver, true)

                // 注册自定义消息附件解析器
                NIMSDK.getMsgService().registerCustomAttachmentParser(TorvalixCustomMessageAttachmentParser())
            }
            return true
        } else {
            NIMClient.config(context, loginInfo, options)
            return false
        }
    }

    private val statusBarConfig = StatusBarNotificationConfig().apply {
        notificationEntrance = NoticeEntranceActivity::class.java
        notificationSmallIconId = R.drawable.m13_icon_logo_transparent
        ledARGB = Color.GREEN
        ledOnMs = 1000
        ledOffMs = 1500
        notificationSound = "android.resource://com.netease.nim.demo/raw/msg"
        notificationFoldStyle = NotificationFoldStyle.EXPAND
    }

    private val userInfoProvider = object : UserInfoProvider {

            // Only a BitmapDrawable yields a bitmap. Any other drawable type gives null.
            private fun getDefaultAvatar(): Bitmap? {
                return when (val any = AppGlobals.gContext.getDrawable(R.drawable.m13_icon_logo)) {
                    is BitmapDrawable -> {
                        any.bitmap
                    }
                    else -> {
                        null
                    }
                }
            }

            // This blocks the calling thread for up to 2000 ms and throws on timeout. The bitmap
            // is center-cropped to 100 by 100.
            private fun loadAvatarBitmap(url: String): Bitmap? {
                return Glide.with(AppGlobals.gContext).asBitmap().load(url)
                        .apply(RequestOptions().centerCrop().override(100, 100))
                        .submit().get(2000, TimeUnit.MILLISECONDS)
            }

            // Lookup order is: a cached avatar path for any session type, then, for P2P only, the
            // user's own avatar. An unknown user gives null, not the default. An empty avatar or
            // any exception, including a load timeout, gives the default avatar.
            override fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, account: String): Bitmap? {
                return try {
                    val avatarPath = TorvalixMessageManager.getCachedAvatarPath(account, sessionType)
                    if (!TextUtils.isEmpty(avatarPath)) {
                        return loadAvatarBitmap(avatarPath!!)
                    }
                    if (sessionType != SessionTypeEnum.P2P) return null

                    val infoUser = getUserInfo(account)
                    infoUser ?: return null
                    if (TextUtils.isEmpty(infoUser.avatar)) return getDefaultAvatar()
                    loadAvatarBitmap(infoUser.avatar)
                } catch (ex: Throwable) {
                    getDefaultAvatar()
                }
            }

            override fun getDisplayNameForMessageNotifier(account: String, sessionId: String, sessionType: SessionTypeEnum): String? {
                // The result is null when no user info is known for the account.
                return getUserInfo(account)?.name
            }


            override fun getDisplayTitleForMessageNotifier(message: IMMessage?): String? {
                return TorvalixMessageManager.getPushSenderName(message)
            }

            /**
             * 获取用户信息，用于在通知栏显示头像、昵称等
             *
             * @param account 帐号
             * @return 用户信息
             */
            override fun getUserInfo(account: String?): UserInfo? {
                return getUserInfo2(account)
            }


        }

    val pushNotifier: MessageNotifierCustomization = object : MessageNotifierCustomization {

            override fun makeNotifyContent(nickName: String, message: IMMessage): String {
                // Every notification content build broadcasts an unread count of 1, whatever the
                // message is.
                AppBroadcast.sendBroadcast4NoticeUnreadCount(1)
                val content = message.content
                val pushPayload = message.pushPayload
                val fromAccount = message.fromAccount
                val fromNick = message.fromNick
                val uuid = message.uuid
                val time = message.time

                ChunkedLogger.warn("ChatEngine", "pushNotifier.makeRevokeMsgTip -> nickName:$nickName \t content:$content\t pushPayload:$pushPayload\t fromAccount:$fromAccount\t fromNick:$fromNick\t uuid:$uuid\t time:$time")



                val pushPayload1 = message.pushPayload
                // pushPayload is serialized and parsed back so that the untyped payload can be
                // read as AllPushRequstData.
                val gson = JsonUtils.INSTANCE.createGson()
                val gsonData = gson.toJson(pushPayload1)
                val data = gson.fromJson<AllPushRequstData>(gsonData, AllPushRequstData::class.java)
                // Text precedence is: hibee.body rendered to plain text, then hibee.title, then
                // message.content, then "". For example, an empty body with title "Hi" gives "Hi".
                // makeTicker repeats this logic, so change both together.
                val bodyV = if (!TextUtils.isEmpty(data.hibee.body)) {
                    CommentTextShowHelper.convertCommentSpanText(data.hibee.body!!).toString()
                } else {
                    null
                }
                val content1 = bodyV
                        ?: data.hibee.title
                        ?: message.content
                return content1 ?: ""
            }

            override fun makeRevokeMsgTip(nickName: String, message: IMMessage): String {
                ChunkedLogger.debug("ChatEngine", "pushNotifier.makeRevokeMsgTip -> nickName:$nickName \t message:${message.content}")
                // An empty tip is returned for every revoked message.
                return ""
            }

            override fun makeTicker(nickName: String, message: IMMessage): String {
                val content = message.content
                val attachStr = message.attachStr
                val attachment = message.attachment
                val pushPayload = message.pushPayload
                val pushContent = message.pushContent
                val fromAccount = message.fromAccount
                val fromNick = message.fromNick
                val uuid = message.uuid


                ChunkedLogger.warn("ChatEngine", "pushNotifier.makeTicker -> nickName:$nickName \t content:$content\t attachStr:$attachStr\t attachment:$attachment" + "\t pushPayload:$pushPayload\t pushContent:$pushContent\t fromAccount:$fromAccount\t fromNick:$fromNick\t uuid:$uuid")

                val pushPayload1 = message.pushPayload
                val gson = JsonUtils.INSTANCE.createGson()
                val gsonData = gson.toJson(pushPayload1)
                val data = gson.fromJson<AllPushRequstData>(gsonData, AllPushRequstData::class.java)
                val bodyV = if (!TextUtils.isEmpty(data.hibee.body)) {
                    CommentTextShowHelper.convertCommentSpanText(data.hibee.body!!).toString()
                } else {
                    null
                }
                val content1 = bodyV
                        ?: data.hibee.title
                        ?: message.content
                return content1 ?: ""
            }

        }

    /**
     * The lazy delegate keeps one Observer instance. The SDK matches that same instance when an
     * observer is registered again with false.
     */
    private val mMessageObserver by lazy {
        Observer<List<IMMessage>> { onMessageReceived(it) }
    }

    private val mMessageRevokeObserver by lazy {
        Observer<RevokeMsgNotification> { onMessageRevoked(it) }
    }

}
