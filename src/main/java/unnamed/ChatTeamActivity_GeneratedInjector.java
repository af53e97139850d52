/*
 * Declares the component method that injects ChatTeamActivity's dependencies.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity;

public interface ChatTeamActivity_GeneratedInjector {
    void injectActivity(ChatTeamActivity chatTeamActivity);
}
