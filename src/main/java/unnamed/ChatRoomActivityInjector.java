/*
 * Declares the component method that injects ChatRoomActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity;

public interface ChatRoomActivityInjector {
    void injectChatRoomActivity(ChatRoomActivity chatRoomActivity);
}
