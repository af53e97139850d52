/*
 * Declares one method that takes a call-history activity to inject into.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.CaptainCallHistoryActivity;

public interface CallHistoryInjector {
    void injectCallHistory(CaptainCallHistoryActivity callHistoryActivity);
}
