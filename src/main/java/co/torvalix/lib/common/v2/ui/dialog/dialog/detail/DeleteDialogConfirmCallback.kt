/*
 * Confirmation callback that deletes the current dialog when the user affirms.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import unnamed.ConfirmCallback
import unnamed.EventBusPoster

class DeleteDialogConfirmCallback(private val activity: DialogDetailNewActivity) : ConfirmCallback {

    override fun onAffirm() {
        // Deletes the dialog keyed by mSkipData.dialogHash and passes dialogModel a lambda that
        // posts the delete event with that same hash.
        activity.dialogModel.deleteDialog(activity.mSkipData.dialogHash) {
            EventBusPoster.postDeleteDialog(activity.mSkipData.dialogHash)
        }
    }

}
