/*
 * Hosts a video FrameLayout full-screen and, during an active call, covers it with an avatar when
 * the remote video is off. Both caller and captain must be CALLING, and the remote video being
 * shown must be offline. The videoSwapped flag picks whether the captain's or the caller's video
 * state and avatar are used.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.components.TorvalixMaskContent
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top.LevelOffStatus
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top.LevelOff
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.AppUrls

@Composable
fun BigVideoView(frameLayout: FrameLayout, fullViewModel: FullLiveViewModel) {

    // The factory returns the supplied FrameLayout instead of building a new view.
    AndroidView(
        factory = { frameLayout },
        modifier = Modifier.fillMaxSize(),
        update = {
            fullViewModel.callerStatus
            fullViewModel.captainStatus
        },
    )
    if (fullViewModel.callerStatus == CallerStatus.CALLING && fullViewModel.captainStatus == CaptainStatus.CALLING) {
        // Swapped means the large view shows the captain, so the captain's online flag decides;
        // otherwise the caller's does.
        val onlineState = if (fullViewModel.videoSwapped.value) {
            fullViewModel.remoteCaptainVideoOnline
        } else {
            fullViewModel.remoteCallerVideoOnline
        }
        // The remote video is off: show the user's avatar instead.
        if (!onlineState.value) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // Box is inline, so this return exits BigVideoView itself when no call bean is
                // loaded, leaving the box empty.
                val callBean = fullViewModel.callBean.value ?: return
                TorvalixMaskContent(content = {
                    val avatar = if (fullViewModel.videoSwapped.value) {
                        callBean.captain.user.imgThumb
                    } else {
                        // The caller or its user may be null, and then an empty path is passed on.
                        callBean.caller?.user?.imgThumb ?: ""
                    }
                    TorvalixNetImage(
                        netUri = AppUrls.getSharedFileUrl(avatar),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillHeight
                    )
                }, mode = 1)
                // Drawn after the masked avatar in the same centered Box, so it sits on top of it.
                LevelOff(LevelOffStatus.CAMERA_OFF)
            }
        }
    }
}
