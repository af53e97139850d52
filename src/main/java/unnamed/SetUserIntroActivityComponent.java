/*
 * Declares the one method that injects dependencies into a SetUserIntroActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.SetUserIntroActivity;

public interface SetUserIntroActivityComponent {
    void inject(SetUserIntroActivity setUserIntroActivity);
}
