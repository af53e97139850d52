/*
 * One-method interface that takes a DialogDetailNewActivity to have its members injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity;

public interface DialogDetailNewActivityInjector {
    void injectDialogDetailNewActivity(DialogDetailNewActivity dialogDetailNewActivity);
}
