/*
 * Declares the component method that injects ChatShareMediaMoreActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaMoreActivity;

public interface ChatShareMediaMoreActivityInjector {
    void injectChatShareMediaMoreActivity(ChatShareMediaMoreActivity chatShareMediaMoreActivity);
}
