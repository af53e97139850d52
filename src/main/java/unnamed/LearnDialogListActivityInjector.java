/*
 * A single method that receives a LearnDialogListActivity, so its members can be injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.LearnDialogListActivity;

public interface LearnDialogListActivityInjector {
    void injectLearnDialogListActivity(LearnDialogListActivity learnDialogListActivity);
}
