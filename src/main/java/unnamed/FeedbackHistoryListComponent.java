/*
 * Single method that receives a FeedbackHistoryListActivity for member injection by an
 * implementing component.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.FeedbackHistoryListActivity;

public interface FeedbackHistoryListComponent {
    void injectFeedbackHistoryListActivity(FeedbackHistoryListActivity feedbackHistoryListActivity);
}
