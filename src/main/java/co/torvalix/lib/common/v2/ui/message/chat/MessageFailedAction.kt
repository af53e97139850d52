/*
 * Handles the failed-message choice from a popup by hiding the popup, then passing the message to
 * onMessageFailed.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.MutableState
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import unnamed.ChatEventListener

internal class MessageFailedAction(
    private val showPopState: MutableState<Boolean>,
    private val action: ChatEventListener,
    private val message: BaseChatMessage
) : Function0<Unit> {
    override fun invoke() {
        // The state is cleared first, so the popup is closed before the listener handles the
        // message.
        showPopState.value = false
        action.onMessageFailed(message)
    }
}
