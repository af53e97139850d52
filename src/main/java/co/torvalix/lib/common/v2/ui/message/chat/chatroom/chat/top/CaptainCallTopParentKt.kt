/*
 * Draws the call's top area as a 16:9 box that first lays out TopCallWeight with the captain and
 * guest frame layouts, then stacks overlays on it that are read from ChatTeamViewModel. The user's
 * role, resolved from userCallInfo, picks the private-call label and decides whether the visitor
 * tip or the expand button appears. In private-call mode a lock banner, a description and a
 * duration pill are shown. Otherwise the duration pill, expand button, mic toggle and caption
 * appear only after both captain and caller report ready == 1.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.util.LiveFullUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.user.v2.ui.info.capatin.TorvalixYellowTips

import unnamed.AppColors
import unnamed.TimeFormatter
import unnamed.VipChecker

/**
 * 通话顶部区域：在通话画面之上叠加私密通话提示，或在双方就绪后显示通话时长与控制按钮。
 */
@Composable
fun TopCallWeightParent(
    chatViewModel: ChatTeamViewModel,
    captainFrameLayout: FrameLayout,
    guestFrameLayout: FrameLayout
) {

    val context = LocalContext.current
    // The cast throws if this composable is hosted by a context that is not an AppCompatActivity.
    // The activity is used only by the visitor's VIP check further down.
    val activity = context as AppCompatActivity



    // 用于计算比例
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.7777777777778f) // 16:9 比例，比如 1920:1080
    ) {
        // Box draws its children in order, so TopCallWeight goes first and every later child is
        // drawn on top of the video layouts.
        TopCallWeight(
            chatViewModel,
            captainFrameLayout,
            guestFrameLayout
        )
        // callInfo may be null. The ready checks below use safe calls, so a null info hides all
        // controls in the non-private branch.
        val callInfo = chatViewModel.userCallInfo.value


        val myRole = LiveFullUtils.resolveRoleByInfo(callInfo)

        // Because this when is used as an expression, it must cover every CaptainCallRole value,
        // so a new role needs its own label string here.
        val roleTextRes = when (myRole) {
            CaptainCallRole.Captain ->
                R.string.call_label_privatecall_captain

            CaptainCallRole.Caller ->
                R.string.call_label_privatecall_learner

            CaptainCallRole.Visitor ->
                R.string.call_label_privatecall_visitor
        }

        val isInPrivateCall = chatViewModel.isPrivateCall.value


        // The threshold is 30 * 1000 = 30000, compared with <=. A value of 30000 still gets the
        // warning color and 30001 gets the normal timer color.
        val rawDuration = chatViewModel.callDuration.value
        // ⏱️ 不超过 30 秒时使用提醒颜色
        val durationBgColor =
            if (rawDuration <= 30 * 1000) AppColors.timerWarningColor()
            else AppColors.timerColor()

        // The time is formatted once and shared by both duration pills, so the two branches always
        // show the same text for the same duration.
        val formattedTime =
            TimeFormatter.format(rawDuration)



        // The private-call branch ignores the captain and caller ready flags. Its overlay shows
        // whenever isPrivateCall is true.
        if (isInPrivateCall) {
            // The Column fills the whole 16:9 box, so the lock banner and description are centered
            // on the video both vertically and horizontally.
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 🔒 锁图标 + 文字
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The end padding is applied inside the 16dp size, so the lock is drawn 11dp
                    // wide with a 5dp gap before the label. The null content description leaves it
                    // out of accessibility.
                    Image(
                        painterResource(R.mipmap.common_lock_xs_white),
                        null,
                        Modifier
                            .size(16.dp)
                            .padding(end = 5.dp)
                    )
                    // roleTextRes comes from the role branch above, so captain, caller and visitor
                    // each see their own private-call label.
                    customTextFromResource(
                        roleTextRes,
                        modifier = Modifier.padding(end = 4.dp),
                        color = Color.White,
                        maxLines = 20,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,

                        )

                }

                SizeBox(9)

                customTextFromResource(
                    R.string.call_label_privatecall_desc,
                    modifier = Modifier.padding(end = 4.dp),
                    color = Color.White,
                    maxLines = 20,
                    fontSize = 15.sp,
                )



                // Only visitors get the tip. Tapping it runs the VIP check with the activity, and
                // the callback passed to that check calls chatViewModel.reInit().
                if (myRole == CaptainCallRole.Visitor) {
                    SizeBox(18)
                    TorvalixYellowTips(R.string.ui_more_detail, {
                        VipChecker.INSTANCE.checkVipOrShowDialog(
                            activity,
                            VIPEnumName.VIP_CAPTAIN_CALL_CAMERA
                        ) {
                            chatViewModel.reInit()
                        }
                    })
                }


            }

            // The 18dp top padding comes before clip and background, so that gap stays
            // transparent. The 13dp/5dp padding comes after them, so the rounded colored pill
            // surrounds the text.
            customText(
                formattedTime,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 18.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(durationBgColor)
                    .padding(
                        horizontal = 13.dp,
                        vertical = 5.dp
                    ),

                fontSize = 13.sp,
                color = Color.White,



                )

            // In private mode, visitors get no expand button. In the non-private branch, the
            // button is shown to every role once both sides are ready.
            if (myRole != CaptainCallRole.Visitor) {
                Image(
                    painterResource(R.mipmap.common_expand_l_white), null,
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = 29.dp,
                            end = 22.dp
                        )
                        .width(26.dp)

                        .noneIndicationClickable(
                            onClick = {
                                chatViewModel.expandCallDetail()
                            }
                        )
                )
            }

        } else {

            // 双方都已就绪时才显示通话时长和控制按钮
            if (callInfo?.call?.captain?.ready == 1) {

                // Both ready fields must equal exactly 1. Any other value, or a null anywhere in
                // the chain, leaves only TopCallWeight visible.
                if (callInfo?.call?.caller?.ready == 1) {

                    customText(
                        formattedTime,
                        modifier = Modifier
                            .align(Alignment.TopCenter)
                            .padding(top = 18.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(durationBgColor)
                            .padding(
                                horizontal = 13.dp,
                                vertical = 5.dp
                            ),

                        fontSize = 13.sp,
                        color = Color.White,



                        )
                    // The expand button sits 29dp from the top and 22dp from the end, which is the
                    // same placement as in the private-call branch.
                    Image(
                        painterResource(R.mipmap.common_expand_l_white), null,
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = 29.dp,
                                end = 22.dp
                            )
                            .width(26.dp)

                            .noneIndicationClickable(
                                onClick = {
                                    chatViewModel.expandCallDetail()

                                }
                            )
                    )
                    // The icon is chosen from isMicMuted when it is drawn. The tap only calls
                    // toggleLocalAudio, so the icon changes only if the view model updates
                    // isMicMuted.
                    Image(
                        painterResource(
                            if (!chatViewModel.isMicMuted.value) R.mipmap.dialog_video_audio_unmute
                            else R.mipmap.dialog_video_audio_mute
                        ), null,
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(end = 22.dp, bottom = 29.dp)
                            .size(26.dp)
                            .noneIndicationClickable(
                                onClick = {
                                    chatViewModel.toggleLocalAudio()

                                }
                            )
                    )
                    // The caption needs isCaptainReady() to be true on top of the two ready flags
                    // already checked.
                    if (chatViewModel.isCaptainReady()) {
                        // 有字幕文字时显示在画面下方
                        if (chatViewModel.captionText.value.isNotEmpty()) {
                            // The caption is placed 51dp above the bottom edge. Its background
                            // covers the text plus 20dp/5dp of padding but not the outer 51dp gap,
                            // and maxLines 20 lets long captions wrap.
                            customText(
                                chatViewModel.captionText.value, modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .padding(bottom = 51.dp)
                                    .background(
                                        AppColors.captionBackgroundColor()
                                    )
                                    .padding(
                                        horizontal = 20.dp,
                                        vertical = 5.dp
                                    ),

                                color = Color.White,

                                fontSize = 15.sp,
                                maxLines = 20,
                            )
                        }


                    }


                }
            }

        }


    }
}
