/*
 * Component contract whose one method injects into a ReferralUserActivity.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.ReferralUserActivity;

public interface ReferralUserInjector {
    void injectReferralUser(ReferralUserActivity referralUserActivity);
}
