/*
 * Adapts a one-string callback into a mention event for one fixed chat user.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import co.torvalix.lib.common.v2.bean.message.ChatUserData
import unnamed.ChatEventListener

internal class MentionUserAction(
    private val messageAction: ChatEventListener,
    private val userData: ChatUserData
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        // The incoming string is ignored, and only the stored user's userHash is passed on.
        messageAction.onUserMentioned(userData.userHash)
    }
}
