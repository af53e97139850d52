/*
 * Declares a single injection method taking a ReadAfterShareActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity;

public interface ShareActivityInjector {
    void injectShareActivity(ReadAfterShareActivity activity);
}
