/*
 * Draws the small picture-in-picture tile pinned to the top-right corner of a full-screen call,
 * and draws nothing when FullLiveViewModel holds no call. The videoSwapped flag chooses whether
 * the caller or the captain is shown, and it drives both the avatar choice and the remote-video
 * check. The tile shows either the supplied RoundFrameLayout hosting remote video or a masked
 * avatar with a camera-off badge. Tapping it hands control back through onClickChangePosition.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import co.torvalix.lib.common.components.TorvalixMaskContent
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top.LevelOffStatus
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top.LevelOff
import co.torvalix.lib.common.v2.view.round.RoundFrameLayout
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import unnamed.AppUrls

@Composable
fun BoxScope.SmailVideoView(
    frameLayout: RoundFrameLayout,
    fullViewModel: FullLiveViewModel,
    statusBarHeight: Dp,
    onClickChangePosition: () -> Unit,
) {

    // 获取当前通话
    val call = fullViewModel.callBean.value ?: return

    // 显示通话视图
    val video = fullViewModel.videoSwapped.value
    // When video is swapped the caller's thumbnail is used, otherwise the captain's, and a missing
    // thumbnail is passed on as an empty string.
    val image = AppUrls.getSharedFileUrl(if (video) {
        call.caller?.user?.imgThumb ?: ""
    } else {
        call.captain.user.imgThumb ?: ""
    })
    // Top padding subtracts the status bar height, so with a 24.dp status bar the tile sits 51.dp
    // from the top.
    Box(
        modifier = Modifier
            .padding(
                top = 75.dp - statusBarHeight,
                end = 27.dp
            )
            .align(Alignment.TopEnd)
            .width(103.dp)
            .height(115.dp)
            .clip(RoundedCornerShape(11.dp))
            .border(1.dp, Color.White, RoundedCornerShape(11.dp))
            .noneIndicationClickable {
                onClickChangePosition()
            },
        contentAlignment = Alignment.Center
    ) {
        // Content appears only while both caller and captain are CALLING; in any other state the
        // bordered box stays empty.
        if (fullViewModel.callerStatus == CallerStatus.CALLING && fullViewModel.captainStatus == CaptainStatus.CALLING) {
            val remoteCallerVideoOnline = fullViewModel.remoteCallerVideoOnline.value
            val remoteCaptainVideoOnline = fullViewModel.remoteCaptainVideoOnline.value
            // The same swap flag picks which remote-video flag to check: the caller's when
            // swapped, the captain's otherwise, matching the avatar choice.
            if (if (video) remoteCallerVideoOnline else remoteCaptainVideoOnline) {
                // 通话中显示远程视频
                AndroidView(
                    factory = {
                        frameLayout.apply {
                            // The factory reuses the passed-in layout instead of creating a view.
                            // The radius is set here and again in update so it holds after
                            // recomposition.
                            delegate.setRadius(12)
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(11.dp))
                        .border(1.dp, Color.White, RoundedCornerShape(11.dp))
                        .background(Color.Black),
                    update = {
                        it.delegate.setRadius(12)
                    }
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(11.dp))
                        .border(1.dp, Color.White, RoundedCornerShape(11.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // The avatar is drawn through the mask in mode 1, and the camera-off badge is
                    // layered on top of it in the centered box.
                    TorvalixMaskContent(
                        content = {
                            TorvalixNetImage(
                                image,
                                Modifier.fillMaxSize(),
                                ContentScale.FillHeight
                            )
                        },
                        mode = 1
                    )
                    // 对方关闭了视频
                    LevelOff(LevelOffStatus.CAMERA_OFF)
                }
            }
        }
    }
}
