/*
 * Callback interface with one method receiving a ChinaBindSocialActivity.
 */
package unnamed;

import co.torvalix.user.china.ui.security.ChinaBindSocialActivity;

public interface ChinaBindSocialListener {
    void onBind(ChinaBindSocialActivity activity);
}
