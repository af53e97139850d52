/*
 * Composables for the left pane of a chat room call header. TopLeftWeight reads the view model's
 * call info and draws a dimmed captain thumbnail. It then picks one status overlay from the ready
 * flags and view model state, and lays the live video frame and the captain's name over it. When
 * no other status applies, it hands off to CaptainIntroDialogAndSetting. That composable either
 * prompts the master to upload an intro video or plays the view model's intro clip with mute and
 * edit controls.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import unnamed.AppUrls

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.components.TorvalixMaskContent
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.commen.CenterStatusBox
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import unnamed.AppColors
import unnamed.AppLogger

/**
 * Chooses the intro content case by case: a master viewer with no captain intro gets an upload
 * prompt, and a captain that is not ready gets the intro player. Every other case, including any
 * viewer of a ready captain who has an intro, draws nothing.
 */
@Composable
fun CaptainIntroDialogAndSetting(chatViewModel: ChatTeamViewModel, data: UserCallInfo) {
    // Read from the call info passed in, while the player branch below reads the view model's own
    // introDialog, so the two sources can differ.
    val introDialogOfCaptain = data.captain.introDialog
    val context = LocalContext.current
    when {
        // Only the master sees the prompt; a non-master with a missing captain intro falls through
        // to the readiness check below.
        introDialogOfCaptain == null && chatViewModel.isMaster() -> {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                customTextFromResource(
                    textRes = R.string.ui_intro_video,
                    color = AppColors.textColor,
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 10,
                )
                SizeBox(14)

                // Passes true, as the edit icon further down does, so both open the same create
                // dialog.
                TextButton(
                    onClick = { PageUtils.openDialogCreate(true) },
                    modifier = Modifier.defaultMinSize(minWidth = 122.dp),
                    colors = ButtonDefaults.buttonColors(
                        contentColor = contentColorFor(AppColors.buttonColor)
                    ),
                    shape = RoundedCornerShape(7.dp),
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_upload_s_white),
                        contentDescription = stringResource(id = R.string.ui_submit),
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    customTextFromResource(
                        textRes = R.string.ui_submit,
                        color = MaterialTheme.colorScheme.onPrimary,
                        fontSize = 13.sp
                    )
                }
            }
        }

        !chatViewModel.isCaptainReady() -> {
            // A null intro returns from the whole composable, leaving the area empty rather than
            // showing a player with no clip.
            val introDialog = chatViewModel.introDialog.value ?: return
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The factory runs only when this view first enters composition, and no update
                // block is given, so the player is bound once; a later change to
                // chatViewModel.player is not pushed into the existing view.
                AndroidView(
                    factory = {
                        StyledPlayerView(it).apply {
                            player = chatViewModel.player
                            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                            // Built-in controls are hidden, so the only interaction here is the
                            // tap to open the detail and the mute icon.
                            useController = false
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .noneIndicationClickable {
                            // The hash comes from the introDialog value read when this branch
                            // composed.
                            PageUtils.openDialogDetail(introDialog.hash)
                        },
                )


                // The icon follows isMuted, and a tap calls toggleMute, so the image changes with
                // whatever isMuted becomes.
                Image(
                    painter = if (chatViewModel.isMuted.value) {
                        painterResource(id = R.mipmap.dialog_video_audio_mute)
                    } else {
                        painterResource(id = R.mipmap.dialog_video_audio_unmute)
                    },
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 8.dp, bottom = 8.dp)
                        .noneIndicationClickable {
                            chatViewModel.toggleMute()
                        },
                )

                // Only the master gets this edit icon, placed bottom-right opposite the
                // bottom-left mute icon.
                if (chatViewModel.isMaster()) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_edit_s_white),
                        contentDescription = stringResource(id = R.string.ui_edit),
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 8.dp, bottom = 8.dp)
                            .noneIndicationClickable {
                                PageUtils.openDialogCreate(true)
                            },
                    )
                }
            }


        }

        else -> {}
    }

}

/**
 * Takes weight 1 of the row, so it shares the width with other weighted siblings.
 * captainFrameLayout is supplied by the caller and embedded as is, not created here.
 */
@Composable
fun RowScope.TopLeftWeight(chatViewModel: ChatTeamViewModel, captainFrameLayout: FrameLayout) {
    val userCallInfo = chatViewModel.userCallInfo.value

    // Without call info nothing is drawn, not even the dark background, and an error is logged
    // under the TopCallerWeight tag.
    if (null == userCallInfo) {
        AppLogger.error("TopCallerWeight", "mUserCallInfo null")
        return
    }

    // A null call or captain makes both flags false. Example: captain ready 1 and caller ready 0
    // give showPreparing true and showLiving false, so the hourglass shows (unless isPreparing is
    // set) and the live frame stays hidden.
    val showPreparing =
        userCallInfo.call?.captain?.ready == 1 && userCallInfo.call?.caller?.ready == 0
    // Any ready value other than 0 or 1 leaves both flags false.
    val showLiving =
        userCallInfo.call?.captain?.ready == 1 && userCallInfo.call?.caller?.ready == 1

    // Children stack in order, so later ones draw on top: thumbnail, status overlay, live frame,
    // then name.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center
    ) {

        // Mask `mode` 1 dims the thumbnail behind every status state.
        TorvalixMaskContent(
            content = {
                TorvalixNetImage(
                    AppUrls.getSharedFileUrl(userCallInfo.captain.imgThumb ?: ""),
                    modifier = Modifier
                        .fillMaxSize(),
                    contentScale = ContentScale.FillHeight,
                )
            },
            mode = 1,
        )



        // Branch order sets priority: isPreparing wins over the ready flags, which win over camera
        // off, and only the remaining case shows the intro content.
        when {

            // While preparing, no overlay is drawn, leaving only the dimmed thumbnail.
            chatViewModel.isPreparing.value -> {

            }

            showPreparing -> {
                CenterStatusBox(
                    imgId = R.mipmap.common_hourglass_l_white,
                    textId = R.string.ui_preparing
                )
            }

            // Camera off shows the camera-off level even when both sides are ready.
            !chatViewModel.isCameraOn.value -> {
                LevelOff(LevelOffStatus.CAMERA_OFF)
            }

            else -> {
                CaptainIntroDialogAndSetting(chatViewModel, userCallInfo)
            }
        }

        // The master always gets the live frame; other viewers get it only once the captain's
        // agora user id is in agoraUserIds.
        val showAgoraSurfaceView = chatViewModel.isMaster() || chatViewModel.agoraUserIds.contains(
            userCallInfo.agoraUserId
        )

        // When this holds, the when above has taken its else branch, so the intro content is still
        // composed beneath the live frame.
        if (showLiving && chatViewModel.isCameraOn.value && !chatViewModel.isPreparing.value && showAgoraSurfaceView) {
            // The same caller-owned FrameLayout is handed back, and update is empty, so nothing
            // here changes its contents.
            AndroidView(
                factory = {
                    captainFrameLayout
                },
                modifier = Modifier.fillMaxSize(),
                update = {},
            )
        }

        // 姓名
        userCallInfo.call?.captain?.user?.let {
            // Drawn last, so the name stays visible over the live frame. The avatar is off, and
            // the row is skipped when the call has no captain user.
            UserTotalByCenterRowByBase(
                base = it,
                nameTextColor = AppColors.textColor,
                nameFontSize = 13.sp,
                showAvatar = false,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 8.dp, bottom = 5.dp),
            )
        }

    }
}
