/*
 * Shows a share prompt as a bottom sheet over a dimmed backdrop, or a centred success toast,
 * depending on the `shareDialog` LiveData of `HomeShareViewModel`. `ShareCreateDialogScene`
 * observes that state and draws nothing while it is null. When `successFlag` is true it shows the
 * toast; any other non-null state shows the prompt. The prompt's two tap targets are handed to the
 * view model as callbacks, so any change to the state comes from the view model and not from this
 * code.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ShareCreateDialogData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.HomeShareViewModel

import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * Holds no state of its own: it only lays out the prompt and forwards taps to the two callbacks.
 */
@Composable
private fun ShareCreateDialogContent(
    onClickShare: () -> Unit,
    onClickCancel: () -> Unit,
) {
    // Covers the whole area with the scrim and pins the sheet to the bottom edge; taps on the
    // scrim itself have no handler here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.scrim()),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The sheet is 100 to 400 dp tall, and only its top corners are rounded because it rests
        // on the bottom edge. `clip` comes before `background` so the fill follows the rounded
        // shape, and `padding` comes after so the inset falls inside the coloured area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 100.dp, max = 400.dp)
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(ColorTokens.surface())
                .padding(
                    start = 15.dp,
                    end = 15.dp,
                    top = 30.dp,
                    bottom = 30.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(R.drawable.m12_img_share_dialog),
                contentDescription = "",
                modifier = Modifier.size(80.dp)
            )

            Spacer(Modifier.size(20.dp))

            // `maxLines` of 5 caps the title's height so it cannot push the buttons past the
            // sheet's 400 dp limit.
            customText(text = stringResource(R.string.pop_upload_push_title),
                maxLines = 5, textStyle = AppTheme.typography().titleLarge)

            Spacer(Modifier.size(5.dp))
            customText(text = stringResource(R.string.pop_upload_push_guide),
                maxLines = 5, textStyle = AppTheme.typography().bodyLarge,
                textAlign = TextAlign.Center)

            Spacer(Modifier.size(30.dp))

            // The send button is full width and at least 45 dp tall; `clip` before `background`
            // gives the accent fill its 9 dp corners.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 45.dp)
                    .clip(RoundedCornerShape(9.dp))
                    .background(ColorTokens.accent())
                    .noneIndicationClickable { onClickShare() },
                contentAlignment = Alignment.Center,
            ) {
                customText(
                    text = stringResource(R.string.pop_upload_push_btn_send),
                    fontSize = 15.sp,
                    color = ColorTokens.surface(),
                    textStyle = AppTheme.typography().bodyMedium
                )
            }
            // `padding` comes before `noneIndicationClickable`, so the 10 dp margins above and
            // below lie outside the tap area, which covers only the text.
            customText(
                text = stringResource(R.string.pop_upload_push_btn_close),
                modifier = Modifier
                    .padding(
                        top = 10.dp,
                        bottom = 10.dp
                    )
                    .noneIndicationClickable { onClickCancel() },
                fontSize = 15.sp,
                color = ColorTokens.accent(),
                textStyle = AppTheme.typography().bodyMedium
            )
        }
    }
}

/**
 * Gets its `HomeShareViewModel` from the `viewModel()` default unless a caller passes one in.
 */
@Composable
fun ShareCreateDialogScene(model: HomeShareViewModel = viewModel()) {

    // `observeAsState` with no initial value yields null until the LiveData first emits.
    val state by model.shareDialog.observeAsState()

    if (state == null) return
    // Runs on every recomposition while the state is non-null, not just once.
    model.checkLocalTip()

    // The `== true` comparison treats a null `successFlag` the same as false, so the prompt is
    // shown in that case.
    if (state?.successFlag == true) {
        ShareSuccessToast()
    } else {
        // Send calls `pushShareCreateDialog`, while cancel posts an empty string through
        // `postShareDialog`.
        ShareCreateDialogContent(
            onClickShare = { model.pushShareCreateDialog() },
            onClickCancel = { model.postShareDialog("") }
        )
    }
}

@Composable
private fun ShareSuccessToast() {
    // Centres the toast in the full area with no scrim, so the content behind it stays visible.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .background(
                    ColorTokens.toastBackground(),
                    // corner size given in percent
                    RoundedCornerShape(10)
                )
                .padding(
                    start = 35.dp,
                    end = 35.dp,
                    top = 15.dp,
                    bottom = 15.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.m12_img_share_dialog_success),
                contentDescription = "",
                modifier = Modifier.size(50.dp)
            )
            Spacer(Modifier.size(10.dp))
            customText(
                text = stringResource(R.string.toast_upload_sent_push),
                textStyle = AppTheme.typography().bodySmall,
                color = ColorTokens.surface()
            )
        }
    }
}
