/*
 * One-method interface that takes a CrewHistoryActivity to have its members injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.message.chat.CrewHistoryActivity;

public interface CrewHistoryActivityInjector {
    void injectCrewHistoryActivity(CrewHistoryActivity crewHistoryActivity);
}
