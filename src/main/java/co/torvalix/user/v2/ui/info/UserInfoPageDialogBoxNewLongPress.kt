/*
 * Long-press handler for the new dialog box. The offset is ignored, and the bound dialog item is
 * passed to the long-click callback.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset

import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse

class UserInfoPageDialogBoxNewLongPress(
    private val onLongClickDialog: (UserDialogNetResponse) -> Unit,
    private val dialogData: UserDialogNetResponse
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onLongClickDialog(dialogData)
    }
}
