/*
 * Draws the right-hand pane of a captain call's top bar from the call state held in
 * ChatTeamViewModel, picking one view from the guest's live video, a waiting or queued status, the
 * caller's masked avatar, or a panel that asks for a call. userCallInfo is read once at the start;
 * every later check uses that value or the view model's other states, so the pane recomposes
 * whenever those states change. The branches are checked in a fixed order, and the first one that
 * matches wins. A row for the caller's user is drawn over the bottom-left corner whatever the
 * branch.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.components.TorvalixMaskContent
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.commen.CenterStatusBox
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.AppColors
import unnamed.AppUrls
import unnamed.TimeFormatter

/**
 * Fills its RowScope weight slot with a semi-transparent black Box. guestFrameLayout must already
 * hold the guest's video view, because it is shown as it is and nothing here draws into it.
 */
@Composable
fun RowScope.TopRightWeight(chatViewModel: ChatTeamViewModel, guestFrameLayout: FrameLayout) {
    // With no call info the function returns before the Box is emitted, so nothing at all is drawn
    // in this slot.
    val userCalInfo = chatViewModel.userCallInfo().value ?: return
    // A missing call, captain or ready field leaves this false, because only ready == 1 counts.
    val iReady = userCalInfo.call?.captain?.ready == 1
    // Both sides must be ready. If the caller has ready 1 but the captain has 0, guestReady is
    // false and the avatar or status branches run instead.
    val guestReady = userCalInfo.call?.caller?.ready == 1 && iReady

    // The empty fallback makes the avatar branch below be skipped when there is no caller image.
    val avatar = userCalInfo.call?.caller?.user?.imgThumb ?: ""
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color.Black.copy(alpha = 0.4f)),
        contentAlignment = Alignment.Center
    ) {

        // `== true` treats a null camera state as off, and `!= true` treats a null preparing state
        // as not preparing, so live video needs an explicit camera-on signal.
        if (guestReady && chatViewModel.guestCameraOn.value == true && chatViewModel.guestPreparing.value != true) {
            // The factory hands back the caller's FrameLayout rather than building a view, and the
            // empty update block means Compose never changes it afterwards.
            AndroidView(
                factory = {
                    guestFrameLayout
                },
                modifier = Modifier.fillMaxSize()
            ) {}
        } else {
            /**
             *  captain waiting
             */
            if (chatViewModel.captainCallRole() == CaptainCallRole.Captain && userCalInfo.call == null) {
                // Only the captain sees this, and only before any call object exists.
                CenterStatusBox(
                    R.mipmap.common_clock_l_white,
                    R.string.call_label_waitinglearner,
                    Color.Black.copy(alpha = 0.5f)
                )
            } else if (avatar.isNotEmpty()) {
                // The caller's thumbnail is turned into a full URL and scaled to fill the pane's
                // height under the mask.
                TorvalixMaskContent({
                    TorvalixNetImage(
                        AppUrls.getSharedFileUrl(avatar),
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillHeight
                    )
                }, mode = 1)
                // The camera-off label goes over the avatar only when a caller user is present, so
                // an avatar left over from a call with no caller user gets no label.
                if (chatViewModel.guestCameraOn.value != true && userCalInfo.call?.caller?.user != null) {
                    LevelOff(LevelOffStatus.CAMERA_OFF)
                }

            } else {
                // msg team show qeue  status
                val find = chatViewModel.waitList
                    .find { it.user.hash == AppGlobals.userPre.userHash }
                // A match on the current user's hash means they are already in the wait list, so
                // the queued status is shown instead of the request panel.
                if(find != null) {
                    CenterStatusBox(
                        R.mipmap.common_peple2_l_white,
                        R.string.call_label_queued,
                        Color.Black.copy(alpha = 0.5f)
                    )
                }
                /**
                 *  button chat
                 */
                else if (chatViewModel.captainCallRole() == CaptainCallRole.Visitor
                    && chatViewModel.waitList.find { it.user.hash == AppGlobals.userPre.userHash } == null
                    && chatViewModel.userCallInfo().value?.call?.caller?.user?.hash != AppGlobals.userPre.userHash) {
                    // The request panel appears only for a Visitor who is neither queued nor the
                    // current caller. In any other case this pane stays empty apart from the
                    // background.
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .noneIndicationClickable {
                            // A tap anywhere in the column asks for a call, in the same way as the
                            // button below.
                            chatViewModel.applyCall()
                        }, verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        // The free-call line is worked out only when there is both a free-call
                        // mode and a nonzero price; otherwise it stays empty and is skipped.
                        var freeText = ""
                        if (userCalInfo.freeFirstCall > 0 && userCalInfo.price > 0) {
                            // Mode 2 offers a timed free period. Mode 1 and any other value fall
                            // back to the plain first-call-free label, gated by allowFree.
                            when (userCalInfo.freeFirstCall) {
                                1 -> {
                                    if (userCalInfo.allowFree == 1) {
                                        freeText =
                                            stringResource(R.string.call_label_firstfree)
                                    }
                                }

                                2 -> {
                                    // limitTill is in seconds, so the current millisecond time is
                                    // divided by 1000 before comparing. With limitTill 2000 and
                                    // now 1900 s, the free-a-day label is shown.
                                    if (userCalInfo.limitTill > System.currentTimeMillis() / 1000) {
                                        freeText =
                                            stringResource(R.string.call_label_price_free_aday)
                                        // The end of the free period is turned back into
                                        // milliseconds for formatting and appended after a space.
                                        freeText += " " + TimeFormatter.formatTime(
                                            context,
                                            userCalInfo.limitTill * 1000
                                        )
                                    } else if (userCalInfo.allowFree == 1) {
                                        // Once the timed period has ended, this falls back to the
                                        // first-call-free label if allowFree is still 1.
                                        freeText =
                                            stringResource(R.string.call_label_firstfree)
                                    }
                                }

                                else -> {
                                    if (userCalInfo.allowFree == 1) {
                                        freeText =
                                            stringResource(R.string.call_label_firstfree)
                                    }
                                }
                            }
                            // A blank freeText leaves out both the text and its 2-unit spacer, so
                            // the price row moves up.
                            if (!freeText.isBlank()) {
                                customText(
                                    freeText,
                                    color = AppColors.textColor(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                SizeBox(2)
                            }
                        }
                        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                            // A price of 0L shows the free label instead of the point icon and
                            // number.
                            if (chatViewModel.priceState.value != 0L) {
                                Image(
                                    modifier = Modifier.size(23.dp),
                                    painter = painterResource(id = R.mipmap.common_point_s_orange),
                                    contentDescription = null,
                                    contentScale = ContentScale.Fit
                                )
                                Spacer(modifier = Modifier.size(5.dp))
                                customText(
                                    (chatViewModel.priceState.value).toString(),
                                    color = AppColors.textColor(),
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            } else {
                                customText(
                                    stringResource(R.string.ui_free),
                                    color = AppColors.textColor(),
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                            }
                            // This suffix follows the price or the free label in both cases, so a
                            // price of 30 reads "30", then "/5 " and the minutes label.
                            customText(
                                "/5 " + stringResource(R.string.ui_mins),
                                color = AppColors.textColor(),
                                fontSize = 17.sp,
                            )
                        }
                        SizeBox(12)
                        // The first lambda sets out the button's label and arrow, and the second
                        // is its click action.
                        CBPRow(
                            AppColors.buttonColor(),
                            9.dp,
                            19.dp,
                            13.dp,
                            {
                                customTextFromResource(
                                    textRes = R.string.chatv2_label_sendmessage,
                                    color = AppColors.textColor(),
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                                Spacer(Modifier.size(9.dp))
                                Image(
                                    painter = painterResource(R.mipmap.common_forward_s_white),
                                    contentDescription = null,
                                    modifier = Modifier.size(width = 12.6.dp, height = 15.dp)
                                )
                            },
                            {
                                // This is the same applyCall as the column tap, so a tap on the
                                // button or around it has the same effect.
                                chatViewModel.applyCall()
                            }
                        )
                    }

                }
            }
        }

        // This is drawn after the branch content inside the same Box, so it sits on top of the
        // video or avatar. It is aligned bottom-start with the avatar hidden, and only when the
        // call has a caller user.
        val userAvatar = userCalInfo.call?.caller?.user
        if (userAvatar != null) {
            UserTotalByCenterRowByBase(
                userAvatar, AppColors.textColor(), 13.sp,
                showAvatar = false,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 5.dp, start = 8.dp),
            )
        }
    }
}
