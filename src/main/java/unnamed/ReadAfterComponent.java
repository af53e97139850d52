/*
 * Declares the call that injects dependencies into a ReadAfterActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity;

public interface ReadAfterComponent {
    void injectReadAfterActivity(ReadAfterActivity readAfterActivity);
}
