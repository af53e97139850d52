/*
 * Same shape as UserInfoPageDialogBoxClick. On tap it hands its stored dialog item to the click
 * callback and ignores the offset.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset

import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse

class UserInfoPageDialogBoxNewClick(
    private val onClickDialog: (UserDialogNetResponse) -> Unit,
    private val dialogData: UserDialogNetResponse
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onClickDialog(dialogData)
    }
}
