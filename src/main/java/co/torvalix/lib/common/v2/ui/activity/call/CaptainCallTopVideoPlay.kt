/*
 * Plays a call recording at the top of a column and overlays status, navigation, mute and replay
 * controls on it. The view model supplies the call info, and the caller supplies an ExoPlayer. A
 * keyed effect loads the URL into that player. A player listener turns playback states into
 * loading and ended flags, and recomposition redraws the overlays from them. A second effect
 * pauses and releases the player when this composable leaves composition, so the caller's player
 * cannot be reused afterwards.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.ChunkedLogger
import unnamed.ServerUrls
import unnamed.VolumeManager
import unnamed.VipChecker
import androidx.compose.foundation.layout.RowScope
import unnamed.ColorTokens

/**
 * Extension on ColumnScope so callers place it directly inside their Column. The passed activity
 * is used only as the context for the VIP check dialog.
 */
@Composable
fun ColumnScope.CaptainCallTopVideoPlay(
    context: BaseRootActivity,
    viewModel: CaptainCallDetailViewModel,
    player: ExoPlayer,
) {
    // Without call info nothing is drawn, not even the placeholder box.
    val info = viewModel.getInfo() ?: return
    val videoType = info.videoType
    // A videoType of 0 shows a 16:9 dark box with a processing message and skips the player setup
    // entirely.
    if (videoType == 0) {
        // 没出来
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.darkBackground())
                .aspectRatio(16f / 9f),
            contentAlignment = Alignment.Center
        ) {
            customTextFromResource(
                textRes = R.string.call_detail_video_processing,
                color = AppColors.lightText(),
                fontSize = 15.sp,
            )
        }
        return
    }
    // isEnded and isLoading are written only by the player listener below. isLoading starts true
    // so the loading UI shows until the first READY state.
    val isEnded = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }
    val videoUrl = info.videoUrl ?: ""

    // An empty or null videoUrl draws nothing and reports the call info through a debug notice.
    if (TextUtils.isEmpty(videoUrl)) {
        AppEventUtils.sendDebugNotice(
            "队长详情页面",
            "videoUrl 拿不到 \n\n其他信息\n$info"
        )
        return
    }

    val coroutineScope = rememberCoroutineScope()

    // 控制音频静音
    val muteFlag = remember { mutableStateOf(VolumeManager.muted) }

    // The URL is built by plain concatenation. For example, orderHash "ab12" and videoUrl "v.mp4"
    // give cdnvBaseUrl + "/call/ab12/v.mp4".
    val realUrl = ServerUrls.INSTANCE.cdnvBaseUrl + "/call/" + viewModel.orderHash + "/" + videoUrl

    // Keyed on realUrl, so the media is loaded again only when the URL changes, not on every
    // recomposition.
    LaunchedEffect(realUrl) {
        ChunkedLogger.error("CaptainCallTopVideoPlay", "LaunchedEffect !")
        player.run {
            // Repeat is off, so the player reaches STATE_ENDED and the listener can raise the
            // replay overlay.
            repeatMode = Player.REPEAT_MODE_OFF
            setMediaItem(MediaItem.fromUri(realUrl))
            prepare()
            play()
        }
    }

    // Keyed on player: a new player instance gets the listener, and the old instance has it
    // removed.
    DisposableEffect(player) {
        val listener = object : Player.Listener {
            // Only BUFFERING, READY and ENDED change state. IDLE is ignored, and ENDED leaves
            // isLoading as it was.
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_BUFFERING) {
                    isLoading.value = true
                } else if (playbackState == Player.STATE_READY) {
                    isLoading.value = false
                } else if (playbackState == Player.STATE_ENDED) {
                    isEnded.value = true
                }
            }
        }
        player.addListener(listener)
        onDispose {
            player.removeListener(listener)
        }
    }
    // Volume is set on every recomposition so the player follows muteFlag. The flag starts from
    // the app-wide VolumeManager mute setting.
    player.apply {
        if (muteFlag.value) {
            volume = 0f
        } else {
            volume = 1f
        }
    }
    // Mirrors the StyledPlayerView controller visibility. The mute icon and the tap areas are
    // drawn only while this is false.
    val showController = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .aspectRatio(16f / 9f),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the AndroidView is out of composition. Its factory therefore builds a new
        // StyledPlayerView and attaches the player each time buffering ends.
        if (isLoading.value) {
            // 显示加载状态的UI，例如加载指示器
            BuildFullLoading()
        } else {
            // 如果加载完成，显示播放器视图
            AndroidView(
                factory = {
                    StyledPlayerView(it).apply {
                        // Set a listener for the visibility of the playback controls
                        setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
                            showController.value = visibility == View.VISIBLE
                        })
                        // The built-in controls are turned off, so the overlays in this Box act as
                        // the only controls.
                        setUseController(false)
                        setPlayer(player)
                    }
                }, modifier = Modifier.fillMaxSize()
            )

            // A privacy value of 1 adds a lock badge in the top-end corner. Its empty onClick
            // makes it inert.
            if (info.privacy == 1) {
                CBPRow(
                    bgColor = AppColors.darkBackground(),
                    radius = 5.dp,
                    horizontalPadding = 3.dp,
                    content = {
                        Image(painterResource(R.mipmap.common_locks_gray), contentDescription = null)
                        customTextFromResource(
                            textRes = R.string.common_lock,
                            modifier = Modifier.padding(start = 3.dp),
                            color = AppColors.lightText(),
                            fontSize = 9.sp,
                        )
                    },
                    onClick = {},
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 10.dp, end = 15.dp),
                )
            }
        }

        // 可见控制器元素
        if (!showController.value) {
            // Two invisible rows of equal weight split the bottom strip. Tapping the left half
            // opens the captain's page and tapping the right half opens the caller's page.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart)
                    .padding(bottom = 9.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .noneIndicationClickable(onClick = {
                            PageUtils.openFinalInfo(info.captain.hash)
                        })
                ) {}
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .height(40.dp)
                        .noneIndicationClickable(onClick = {
                            PageUtils.openFinalInfo(info.caller.hash)
                        })
                ) {}
            }
            // The icon reflects muteFlag. Tapping it flips the flag, stores the value in
            // VolumeManager so a later composition starts with it, and applies the matching volume
            // to the player.
            Image(
                painter = painterResource(
                    id = if (muteFlag.value) {
                        R.mipmap.dialog_video_audio_mute
                    } else {
                        R.mipmap.dialog_video_audio_unmute
                    }
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 14.dp, bottom = 11.dp)
                    .size(26.dp)
                    .align(Alignment.BottomEnd)
                    .noneIndicationClickable(onClick = {
                        muteFlag.value = !muteFlag.value
                        VolumeManager.muted = muteFlag.value
                        ChunkedLogger.error("CaptainCallTopVideoPlay", "muteFlag.value  ${muteFlag.value}")
                        coroutineScope.launch {
                            // Sets the same volume that the recomposition block above also
                            // applies, so the player follows the new flag right away.
                            player.apply {
                                if (muteFlag.value) {
                                    volume = 0f
                                } else {
                                    volume = 1f
                                }
                            }
                        }
                    })
            )
        }
        // The replay overlay appears only for videoType 1 once playback has ended. It covers the
        // whole video and dims it to 50% black.
        if (isEnded.value && videoType == 1) {
            // 普通用户点击回看
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.Black.copy(alpha = 0.5f))
                    .noneIndicationClickable(onClick = {
                        ChunkedLogger.error("CaptainCallTopVideoPlay", "点击")
                        VipChecker.INSTANCE.checkVipOrShowDialog(context, VIPEnumName.VIP_VIDEO_REPLAY) {
                            viewModel.reload()
                        }
                    }),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_vip_xs_yellow),
                        contentDescription = null,
                        modifier = Modifier
                            .size(width = 22.dp, height = 19.dp)
                    )
                    SizeBox(4)
                    customTextFromResource(
                        textRes = R.string.call_detail_video_vip,
                        color = AppColors.vipYellow(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
                SizeBox(9)
                customTextFromResource(
                    textRes = R.string.call_detail_video_vip_disc,
                    color = AppColors.lightText(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 3,
                    textAlign = TextAlign.Center,
                )
                SizeBox(16)
                // The button runs the same VIP check and reload as tapping anywhere on the
                // overlay.
                CBPButton(
                    text = R.string.ui_more_detail,
                    bgColor = AppColors.vipYellow(),
                    horizontalPadding = 18.dp,
                    verticalPadding = 6.dp,
                    fontSize = 15.sp,
                    onClick = {
                        VipChecker.INSTANCE.checkVipOrShowDialog(context, VIPEnumName.VIP_VIDEO_REPLAY) {
                            viewModel.reload()
                        }
                    }
                )
            }
        }
    }

    // Pause comes before release. After release the ExoPlayer cannot play again, so this
    // composable owns the player's end of life. The effect is keyed on player, so replacing the
    // player also releases the old one.
    DisposableEffect(player) {
        onDispose {
            player.pause()
            player.release()
        }
    }
}

/**
 * 私密标签：锁图标加“私密”文字
 */
internal val lockLabelLambda: @Composable RowScope.() -> Unit = {
    Image(painter = painterResource(id = R.mipmap.common_lock_xs_white), contentDescription = null, modifier = Modifier.size(20.dp))
    SizeBox(5)
    customTextFromResource(
        textRes = R.string.ui_private,
        color = ColorTokens.overlayTextColor(),
        fontSize = 15.sp, fontWeight = FontWeight.SemiBold
    )

}
