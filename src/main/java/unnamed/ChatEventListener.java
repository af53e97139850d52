/*
 * Callbacks a chat screen can receive for message actions (resend, delete, recall, forward,
 * failure), user actions (mention, block, report), gifts and clearing the chat.
 */
package unnamed;

import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData;
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage;

public interface ChatEventListener {

    void onUserMentioned(String userId);

    void onGiftReceived(ChatGiftAttachmentData gift, String userId);

    void onUserBlocked(String userId);

    void onMessageResent(BaseChatMessage message);

    void onMessageDeleted(BaseChatMessage message);

    void onUserReported(String userId, String reason);

    void onMessageRecalled(BaseChatMessage message);

    void onChatCleared();

    void onMessageForwarded(BaseChatMessage message);

    void onMessageFailed(BaseChatMessage message);
}
