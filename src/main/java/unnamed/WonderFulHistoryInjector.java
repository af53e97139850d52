/*
 * Declares the call that injects dependencies into a CaptainCallWonderFulHistoryActivity instance.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.CaptainCallWonderFulHistoryActivity;

public interface WonderFulHistoryInjector {
    void injectWonderFulHistory(CaptainCallWonderFulHistoryActivity captainCallWonderFulHistoryActivity);
}
