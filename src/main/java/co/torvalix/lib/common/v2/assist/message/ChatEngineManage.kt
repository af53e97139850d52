/*
 * Backs the chat holder interface by delegating to ChatEngine, converting user hashes to chat
 * accounts through TorvalixAccountManage and reading the stored hash and token from
 * AppGlobals.userPre. startChatService must initialize the engine successfully before the custom
 * and gift message listeners are registered. Opening a chat goes through a login check before
 * ChatRoomActivity is launched.
 */
package co.torvalix.lib.common.v2.assist.message

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.TorvalixAccountManage
import co.torvalix.lib.common.v2.repository.common.IChatHolder
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity

class ChatEngineManage : IChatHolder {

    override fun init(context: Context) {

    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        ChatEngine.updateChattingAccount(enabled)
    }

    override fun clearHistory() {
        val hash = AppGlobals.userPre.userHash
        // Logs in again with the current user's converted account and stored token.
        ChatEngine.login2(
            TorvalixAccountManage.convertHash2ChatAccount(hash),
            AppGlobals.userPre.yunxinToken
        )
    }

    override fun sendMessage(context: Context, userHash: String) {
        val myHash = AppGlobals.userPre.userHash
        // Messaging oneself is a silent no-op.
        if (myHash == userHash) {
            return
        }

        val chatAccountId = TorvalixAccountManage.convertHash2ChatAccount(userHash)
        openChat(context, chatAccountId)
    }

    override fun openChat(context: Context, chatAccount: String) {
        if (TextUtils.isEmpty(chatAccount)) {
            return
        }

        // The activity starts only inside the requireLogin callback, and the account is passed
        // under the ENTER_TEXT extra.
        LoginUtils.requireLogin {
            val intent = Intent()
            intent.putExtra("ENTER_TEXT", chatAccount)
            intent.setClass(context, ChatRoomActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun startChatService(context: Context) {
        val userHash = AppGlobals.userPre.userHash
        val inited = ChatEngine.initEngine(
            context,
            TorvalixAccountManage.convertHash2ChatAccount(userHash),
            AppGlobals.userPre.yunxinToken
        )
        // If the engine fails to initialize, no message listeners are registered.
        if (!inited) {
            return
        }

        CustomMessageHandler.INSTANCE.registerMessageListener()
        ChatGiftMessageHandler.INSTANCE.registerMessageListener()
    }

    override fun getTotalUnreadCount(): Int {
        return ChatEngine.getTotalUnreadCount()
    }

    override fun refreshChats() {
        InAppPushManage.registerObserver()
    }
}
