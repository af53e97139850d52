/*
 * Component contract whose one method injects members into a ReferralUserShareDialogActivity.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.ReferralUserShareDialogActivity;

public interface ReferralUserShareDialogInjector {
    void injectReferralUserShareDialog(ReferralUserShareDialogActivity referralUserShareDialogActivity);
}
