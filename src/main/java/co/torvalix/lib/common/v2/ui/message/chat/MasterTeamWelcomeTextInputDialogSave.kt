/*
 * A save callback that clears focus, hides the dialog through its shown state, then forwards the
 * text to onClickSave.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

/**
 * 保存-响应保存事件
 */
class MasterTeamWelcomeTextInputDialogSave(
    private val focusManager: FocusManager,
    private val showInputDialogState: MutableState<Boolean>,
    private val onClickSave: (text: String) -> Unit
) : (String) -> Unit {
    override fun invoke(text: String) {
        // 主动清除焦点
        focusManager.clearFocus()
        // The state is set to false before onClickSave runs.
        showInputDialogState.value = false
        // 回调保存事件
        onClickSave.invoke(text)
    }
}
