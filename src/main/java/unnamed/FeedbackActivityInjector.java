/*
 * Single method that receives a FeedbackActivity for member injection by an implementing
 * component.
 */
package unnamed;

import co.torvalix.user.v2.ui.feedback.FeedbackActivity;

public interface FeedbackActivityInjector {
    void injectFeedbackActivity(FeedbackActivity feedbackActivity);
}
