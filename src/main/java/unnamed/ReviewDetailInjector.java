/*
 * Component contract whose one method injects into a ReviewDetailActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewDetailActivity;

public interface ReviewDetailInjector {
    void inject(ReviewDetailActivity reviewDetailActivity);
}
