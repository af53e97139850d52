/*
 * Component contract whose one method injects into a ReviewListActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewListActivity;

public interface ReviewListInjector {
    void inject(ReviewListActivity reviewListActivity);
}
