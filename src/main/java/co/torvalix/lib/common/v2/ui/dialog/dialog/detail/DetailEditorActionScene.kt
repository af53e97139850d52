/*
 * Shows a bottom dialog with two full-width buttons, one for captions and one for translations,
 * while actionDataState is true. Each button first runs the shared close path, which clears the
 * local visibility flag and calls onClickClose, and then calls its own skip callback. Dismissing
 * the dialog runs only the close path.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent

@Composable
fun DetailEditorActionDialog(
    actionDataState: State<Boolean>,
    onClickSkipTrans: () -> Unit,
    onClickSkipCaption: () -> Unit,
    onClickClose: () -> Unit,
) {
    // The dialog is only shown while the action state holds true
    if (actionDataState.value != true) return

    // This is remembered only while the caller's state is true. Once it turns false, the early
    // return drops this slot, so the next showing starts with the flag true again.
    val showDialogState = remember { mutableStateOf(true) }
    // Clears the local flag before notifying the caller. Dismissal and both buttons share this
    // path.
    val closeAction = {
        showDialogState.value = false
        onClickClose()
    }

    TorvalixBottomDialogContent(
        showState = showDialogState,
        onDismissRequest = closeAction,
        title = stringResource(R.string.dialog_contribute_pop_title)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Close runs before onClickSkipCaption, so the caller gets onClickClose first on every
            // tap.
            TorvalixFullButton(
                buttonText = stringResource(R.string.dialog_contribute_pop_caption),
                onClick = {
                    closeAction.invoke()
                    onClickSkipCaption()
                },
            )
            Spacer(modifier = Modifier.size(15.dp))
            // Same order as above: close first, then onClickSkipTrans.
            TorvalixFullButton(
                buttonText = stringResource(R.string.dialog_contribute_pop_trans),
                onClick = {
                    closeAction.invoke()
                    onClickSkipTrans()
                },
            )
        }
    }
}
