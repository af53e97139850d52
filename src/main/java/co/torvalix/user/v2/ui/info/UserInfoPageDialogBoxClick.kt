/*
 * Tap handler bound to one dialog item. It ignores the tap position and passes that item to the
 * click callback.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset

import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse

class UserInfoPageDialogBoxClick(
    private val onClickDialog: (UserDialogNetResponse) -> Unit,
    private val dialogData: UserDialogNetResponse
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onClickDialog(dialogData)
    }
}
