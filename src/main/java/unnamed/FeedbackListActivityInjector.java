/*
 * Single method that receives a FeedbackListActivity for member injection by an implementing
 * component.
 */
package unnamed;

import co.torvalix.user.v2.ui.feedback.FeedbackListActivity;

public interface FeedbackListActivityInjector {
    void injectFeedbackListActivity(FeedbackListActivity feedbackListActivity);
}
