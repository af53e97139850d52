/*
 * Shows a bottom dialog that asks the user to allow challenge push notifications, and builds it
 * only while the caller's state holds true. The public composable passes its own remembered
 * visibility flag and close action to TorvalixBottomDialogContent. That close action clears the
 * flag and then calls the caller's close callback. The private content stacks a title, an image, a
 * description box with a highlighted second line, and an allow button.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * Challenge 푸시 알림 권한 요청 Dialog
 *
 * @param showState Dialog 노출 상태값
 * @param onClickAllow 허용 버튼 Click Action
 * @param onClickClose 닫기 버튼 Click Action
 *
 */
@Composable
fun ChallengePushPermissionDialog(
    showState: State<Boolean?>,
    onClickAllow: () -> Unit,
    onClickClose: () -> Unit
) {
    // Only true shows the dialog, while false and null render nothing. When the condition turns
    // false, the remembered flag below leaves composition, so the next true starts again with a
    // fresh flag set to true.
    if (showState.value == true) {
        // Dialog 상태값
        val showDialogState = remember { mutableStateOf(true) }

        // Dialog Close Action
        val closeAction = remember(showDialogState, onClickClose) {
            {
                // The local flag is cleared before the caller is notified, so the dialog content
                // sees it closed whether or not the caller changes showState.
                showDialogState.value = false
                onClickClose()
            }
        }

        TorvalixBottomDialogContent(
            showDialogState,
            closeAction
        ) {
            // The allow path is not wrapped in closeAction, so tapping allow leaves the local flag
            // true and any hiding is left to the caller through showState.
            PushPermissionContent(onClickAllow)
        }
    }
}

@Composable
private fun PushPermissionContent(onClickAllow: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            .noneIndicationClickable(
                onClick = {}
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        customText(
            stringResource(id = R.string.pop_challenge_permission_push_title),
            textStyle = AppTheme.typography.headlineMedium,
            color = ColorTokens.titleText(),
        )

        Spacer(Modifier.size(40.dp))

        Image(
            painter = painterResource(R.drawable.m12_img_challenge_00),
            contentDescription = "",
        )

        // Discription
        Box(
            modifier = Modifier
                .background(ColorTokens.background(), RoundedCornerShape(20))
                .padding(15.dp),
            contentAlignment = Alignment.Center
        ) {
            // The first string, a line break and the second string in the highlight colour form
            // one annotated text, so both lines share the centred layout and style.
            val discriptionTxt = buildAnnotatedString {
                append(stringResource(id = R.string.pop_challenge_permission_push_disc1))
                append("\n")
                withStyle(SpanStyle(color = ColorTokens.highlight())) {
                    append(stringResource(id = R.string.pop_challenge_permission_push_disc2))
                }
            }

            customTextWithInlineContent(
                discriptionTxt,
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.bodyLarge,
                color = ColorTokens.body(),
                fontSize = 17.sp,
                lineHeight = 17.sp,
            )
        }

        Spacer(Modifier.size(40.dp))

        // Taps go straight to the caller's allow callback with no extra state change here.
        TorvalixFullButton(
            stringResource(id = R.string.msg_pop_permission_btn),
            onClick = onClickAllow
        )
    }
}
