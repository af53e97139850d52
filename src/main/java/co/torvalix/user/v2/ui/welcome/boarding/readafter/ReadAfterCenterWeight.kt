/*
 * Draws the weighted middle area of the read-after onboarding step, choosing its content from
 * welcomeViewModel.status: a title in step one, a mic button in step two, a stop button in step
 * three and retry plus playback buttons in step four. Each tap goes back to the view model, except
 * the mic tap, which asks for RECORD_AUDIO and hands the answer to RecordAudioPermissionListener,
 * whose onItemsSelected starts recording. A confirm dialog driven by readAfterActive is composed
 * after the Row.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import android.Manifest
import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.OnBoardingReadAfterStatus
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.user.v2.R
import co.torvalix.user.v2.viewmodel.WelcomeViewModel

import unnamed.ColorTokens
import unnamed.PermissionRequester

/**
 * The ColumnScope receiver is what makes Modifier.weight available, so this can only be called
 * inside a Column.
 */
@Composable
fun ColumnScope.ReadAfterCenterWeight(
    welcomeViewModel: WelcomeViewModel,
) {
    val status = welcomeViewModel.status
    // The `as` cast throws ClassCastException if the composition's context is not an Activity. The
    // activity is needed by the permission request and by startPlayback.
    val activity = LocalContext.current as Activity
    // weight(1f) gives this Row the height the parent Column has left after its unweighted
    // children, split in proportion with any other weighted children.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Any status not listed falls to else and leaves the Row empty, but the Row still takes
        // its weighted space.
        when (status.value) {
            OnBoardingReadAfterStatus.STEP1_SHOW_DEFALUT_TIPS -> {
                // Title only, with no button, so step one offers no action in this area.
                customTextFromResource(
                    textRes = R.string.onboarding_mimic_title,
                    color = ColorTokens.titleText(),
                    fontSize = 28.sp,
                    lineHeight = 35.sp,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.2.sp,
                    maxLines = 6
                )
            }

            OnBoardingReadAfterStatus.STEP2_SHOW_READ_AFTER -> {
                Column(Modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                    ReadAfterRoundImage(
                        ColorTokens.primaryButton(), R.mipmap.common_mic_m_white_full
                    ) {
                        // Tracked on each tap before the permission request, so the count includes
                        // taps whatever the permission result turns out to be.
                        AppEventUtils.track("ob_mimic_start")
                        // Recording is not started here; it starts only from the listener's
                        // onItemsSelected callback.
                        PermissionRequester.with(activity).permission(Manifest.permission.RECORD_AUDIO)
                            .request(RecordAudioPermissionListener(welcomeViewModel, activity))
                    }
                    Spacer(modifier = Modifier.height(9.dp))
                    customTextFromResource(
                        textRes = R.string.onboarding_mimic_label_guide,
                        color = ColorTokens.labelText(),
                        fontSize = 15.sp,
                        maxLines = 4,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            OnBoardingReadAfterStatus.STEP3_SHOW_READ_AFTER_ING -> {
                // The only control while recording; its tap calls stopRecording.
                ReadAfterStop(ColorTokens.secondaryButton()) { welcomeViewModel.stopRecording() }
            }

            OnBoardingReadAfterStatus.STEP4_SHOW_READ_AFTER_COMPLETE -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                        // Retry button; its tap calls showReadAfter.
                        ReadAfterRoundImage(
                            ColorTokens.secondaryButton(), R.mipmap.common_mic_m_white_full
                        ) { welcomeViewModel.showReadAfter() }
                        Spacer(modifier = Modifier.height(7.dp))
                        customTextFromResource(
                            textRes = R.string.ui_retry,
                            color = ColorTokens.labelText(),
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                    Column(Modifier, Arrangement.Center, Alignment.CenterHorizontally) {
                        // playing.value picks one of two buttons in the same slot: while true, a
                        // close icon that calls stopPlayback; otherwise a primary-coloured button
                        // that calls startPlayback with the activity.
                        if (welcomeViewModel.playing.value) {
                            ReadAfterRoundImage(ColorTokens.secondaryButton(),R.drawable.l10_icon_close_02){
                                welcomeViewModel.stopPlayback()
                            }
                        } else {
                            ReadAfterRoundImage(ColorTokens.primaryButton(), R.mipmap.common_stop_m_white) {
                                welcomeViewModel.startPlayback(activity)
                            }
                        }
                        Spacer(modifier = Modifier.height(7.dp))
                        customTextFromResource(
                            textRes = R.string.ui_mine,
                            color = ColorTokens.labelText(),
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            else -> {}
        }

    }
    // Sits outside the Row, so it is composed for every status, and readAfterActive alone
    // decides whether it shows. Dismiss and cancel both only hide it.
    TorvalixAffirmDialogContent(
        showState = welcomeViewModel.readAfterActive,
        onDismissRequest = { welcomeViewModel.hideReadAfter() },
        tipIcon = R.drawable.l10_icon_warn_06,
        titleText = stringResource(id = R.string.pop_onboarding_mimic_retry_title),
        affirmActionText = stringResource(id = R.string.ui_ok),
        simpleWarnFlag = false,
        cancelActionText = stringResource(id = R.string.ui_cancel),
        onClickAffirm = { welcomeViewModel.discardRecording() },
        onClickCancel = { welcomeViewModel.hideReadAfter() }
    )
}
