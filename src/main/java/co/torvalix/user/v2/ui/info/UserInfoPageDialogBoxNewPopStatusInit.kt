/*
 * Supplies the initial popup visibility state: a fresh MutableState each call, starting at false,
 * so the popup starts hidden.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object UserInfoPageDialogBoxNewPopStatusInit : () -> MutableState<Boolean> {
    override fun invoke() = mutableStateOf(false)
}
