/*
 * A callback that hides the input dialog by writing false to the shown state it is given.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.MutableState

/**
 * 隐藏输入框
 */
class MasterTeamWelcomeTextInputDialogHide(
    private val showInputDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showInputDialogState.value = false
    }

}
