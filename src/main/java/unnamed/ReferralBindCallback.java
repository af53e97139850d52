/*
 * Callback that receives a ReferralUserBindActivity through onBindReferral.
 */
package unnamed;

import co.torvalix.user.v2.ui.assets.ReferralUserBindActivity;

public interface ReferralBindCallback {
    void onBindReferral(ReferralUserBindActivity activity);
}
