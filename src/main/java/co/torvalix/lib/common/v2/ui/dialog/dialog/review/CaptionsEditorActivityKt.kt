/*
 * Builds a caption-editing screen from top to bottom: a square media player with a back icon over
 * it, a sentence editor that fills the remaining height, and a submit button. The view model's
 * player-control and player-data LiveData are observed as Compose state, and the player appears
 * only once both values are non-null. The submit button only raises a local dialog flag.
 * onClickSubmitEditor runs only after the user affirms in that dialog.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.media.material.TorvalixMediaPlayerContent
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel

@Composable
fun CaptionsEditorScene(
    onClickClose: () -> Unit,
    onClickSubmitEditor: () -> Unit,
    editorViewModel: CaptionsEditorViewModel = viewModel()
) {
    // remember keeps this flag across recompositions. The button sets it to true, and
    // EditorResultDialog resets it to false on every way out.
    val showSubmitDialogState = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The player is drawn first, so the back icon, drawn next, sits on top of it in the
        // top-start corner.
        Box(modifier = Modifier.aspectRatio(1f), contentAlignment = Alignment.TopStart) {
            EditorMediaContent(editorViewModel.mediaControlLive.observeAsState(), editorViewModel.mediaPlayerDataLive.observeAsState())
            // size(50) followed by padding(15) leaves 20dp of the 50dp box for the painted icon.
            Image(
                painterResource(R.drawable.m12_icon_detail_back), "", Modifier
                    .size(50.dp)
                    .padding(15.dp)
                    .noneIndicationClickable(onClick = onClickClose)
            )
        }
        // weight(1f) gives the editor whatever height remains after the square media box and the
        // button box.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            EditSentenceScene(editorViewModel)
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Tapping the button does not submit; it only shows the confirmation dialog.
            TorvalixFullButton(stringResource(R.string.ui_submit)) {
                showSubmitDialogState.value = true
            }
        }
    }
    // The dialog is composed outside the Column on every recomposition, and the flag passed as
    // showState decides whether it appears.
    EditorResultDialog(showSubmitDialogState, onClickSubmitEditor)
}

@Composable
fun EditorMediaContent(
    playerControlState: State<MediaActionControl?>,
    playerDataState: State<LocalMediaPlayerData?>
) {
    val playerControl = playerControlState.value
    // The function returns before any composable call, so nothing is shown until both values are
    // non-null.
    if (playerControl == null) return

    val playerData = playerDataState.value
    if (playerData == null) return

    // This runs on every recomposition where both values exist, always before the player content
    // is composed.
    playerControl.setSeekPending(true)
    TorvalixMediaPlayerContent(playerControl, playerData)
}

@Composable
fun EditorResultDialog(
    showDialogState: MutableState<Boolean>, onClickAffirm: () -> Unit, onClickCancel: () -> Unit = {}
) {
    // Dismiss, affirm and cancel each clear the flag before calling their callback. Dismiss and
    // cancel both lead to onClickCancel, which does nothing by default.
    TorvalixAffirmDialogContent(
        showState = showDialogState,
        onDismissRequest = {
            showDialogState.value = false
            onClickCancel()
        },
        tipIcon = R.drawable.l10_icon_warn_06,
        titleText = stringResource(R.string.contribute_caption_pop_title),
        affirmActionText = stringResource(R.string.ui_ok),
        onClickAffirm = {
            showDialogState.value = false
            onClickAffirm()
        },
        simpleWarnFlag = false,
        cancelActionText = stringResource(R.string.ui_cancel),
        onClickCancel = {
            showDialogState.value = false
            onClickCancel()
        }
    )
}
