/*
 * Listener for a chat screen that routes each event to one of three places: a page navigation, a
 * call on the shared ChatMessageViewModel, or the optional gift callback. Navigation goes through
 * navigateTo, which builds a RouteNavigator route from a RouteIntent and starts it from the held
 * activity.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.app.Activity
import android.text.TextUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.TextChatMessage
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.message.ChatMessageViewModel
import unnamed.ChatEventListener
import unnamed.GiftCallback
import unnamed.RouteNavigator
import unnamed.ToastUtils

/**
 * 基类聊天消息列表接口实现，此处在聊天页面可以进行统一的逻辑处理
 */
class ChatMessageActionHolder(
    private val context: Activity,
    private val chatModel: ChatMessageViewModel,
    private val callback: GiftCallback? = null
) : ChatEventListener {

    override fun onUserBlocked(dialogHash: String) {
        navigateTo(RouteIntents.dialogDetailIntent(dialogHash))
    }

    override fun onChatCleared() {
        // Opens the wallet withdraw route built with argument 3, not a chat page.
        navigateTo(RouteIntents.userWalletWithdrawIntent(3))
    }

    override fun onMessageDeleted(message: BaseChatMessage) {
        chatModel.transMessage(message)
    }

    override fun onMessageFailed(message: BaseChatMessage) {
        chatModel.postMessageUpdate(message)
    }

    override fun onMessageForwarded(message: BaseChatMessage) {
        // Forwarded messages are handed to recallMessage on the view model.
        chatModel.recallMessage(message)
    }

    /**
     * Only text messages are handled; other message types do nothing. The span text is flattened
     * to a string and copied to the clipboard through the current global activity rather than the
     * held one.
     */
    override fun onMessageRecalled(message: BaseChatMessage) {
        if (message is TextChatMessage) {
            val comment = CommentTextShowHelper.convertCommentSpanText(message.text)
            val copy = AppUtil.copyToClipboard(
                AppGlobals.currentActivity,
                comment.toString()
            )
            // The toast shows only when the copy reports success.
            if (copy) {
                ToastUtils.show(R.string.ui_copy_sucess)
            }
        }
    }

    /**
     * The message may be null here and is passed to the view model as is, inside tryCatchFinally.
     */
    override fun onMessageResent(message: BaseChatMessage?) {
        tryCatchFinally({
            chatModel.updateLightMessage(message)
        })
    }

    override fun onGiftReceived(giftData: ChatGiftAttachmentData, messageUUID: String) {
        // Does nothing when the holder was built without a callback.
        callback?.onClaimGift(giftData, messageUUID)
    }

    override fun onUserMentioned(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun onUserReported(dialogHash: String, readsHash: String) {
        // Same detail route as onUserBlocked, with the value 31 and the reads hash added.
        navigateTo(RouteIntents.dialogDetailIntent(dialogHash, 31, readsHash))
    }

    private fun navigateTo(intent: RouteIntent) {
        // An empty or null path skips navigation entirely.
        if (TextUtils.isEmpty(intent.path)) return
        var route = RouteNavigator.router().build(intent.path)
        // Extras are attached only when present; otherwise the bare route is used.
        if (intent.extras != null) {
            route = route.with(intent.extras)
        }
        route.navigation(context)
    }
}
