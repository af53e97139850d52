/*
 * One-method interface that takes a DialogPatronsListActivity to have its members injected.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogPatronsListActivity;

public interface DialogPatronsListActivityInjector {
    void injectDialogPatronsListActivity(DialogPatronsListActivity dialogPatronsListActivity);
}
