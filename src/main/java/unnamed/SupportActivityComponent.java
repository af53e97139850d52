/*
 * Declares the one method that injects dependencies into a SupportActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.activity.SupportActivity;

public interface SupportActivityComponent {
    void inject(SupportActivity supportActivity);
}
