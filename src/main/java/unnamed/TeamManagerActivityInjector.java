/*
 * Injection entry point that fills the injected members of TeamManagerActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity;

public interface TeamManagerActivityInjector {
    void injectTeamManagerActivity(TeamManagerActivity teamManagerActivity);
}
