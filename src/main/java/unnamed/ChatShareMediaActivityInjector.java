/*
 * Declares the component method that injects ChatShareMediaActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaActivity;

public interface ChatShareMediaActivityInjector {
    void injectChatShareMediaActivity(ChatShareMediaActivity chatShareMediaActivity);
}
