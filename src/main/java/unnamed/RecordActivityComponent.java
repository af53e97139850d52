/*
 * Component contract whose one method injects members into a CreateDialogRecordActivity.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogRecordActivity;

public interface RecordActivityComponent {
    void injectCreateDialogRecordActivity(CreateDialogRecordActivity createDialogRecordActivity);
}
