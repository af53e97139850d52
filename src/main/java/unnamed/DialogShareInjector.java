/*
 * Declares inject, which receives a DialogShareActivity whose members implementations fill in.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.share.DialogShareActivity;

public interface DialogShareInjector {
    void inject(DialogShareActivity dialogShareActivity);
}
