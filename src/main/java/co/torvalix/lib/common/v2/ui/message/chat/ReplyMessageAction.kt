/*
 * A zero-argument callback that passes the message's replyMessage, not the message itself, to the
 * listener's onMessageResent.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import unnamed.ChatEventListener

internal class ReplyMessageAction(
    private val messageAction: ChatEventListener,
    private val message: BaseChatMessage
) : Function0<Unit> {
    override fun invoke() {
        messageAction.onMessageResent(message.replyMessage)
    }
}
