/*
 * Long-press handler bound to one dialog item. The press position is ignored, and the item is
 * passed to the long-click callback.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset

import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse

class UserInfoPageDialogBoxLongPress(
    private val onLongClickDialog: (UserDialogNetResponse) -> Unit,
    private val dialogData: UserDialogNetResponse
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onLongClickDialog(dialogData)
    }
}
