/*
 * Shows the call wait list from ChatTeamViewModel as a bottom popup over a dimmed backdrop,
 * composed only while the view model's shown flag is true and the list is non-empty. The popup
 * closes in three ways, all calling setWaitListShown(false): the popup's own dismiss request (back
 * press or outside click), a tap on the dimmed spacer, and the dialog's close handler. Each row
 * compares the entry's user hash with the current user's hash. That comparison picks the row's
 * label, its long-press action (reset own call, or reject another caller when the viewer is
 * Captain) and whether a tip button appears. It also shows the missed icon, price times units, tip
 * and a duration of units times five.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.popup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.BottomDialogContent
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2ByUser
import unnamed.ColorTokens
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

/**
 * calling item
 * display for everyone
 */
@Composable
fun PopUpWaitListCaller(chatViewModel: ChatTeamViewModel) {
    // Returning early removes the popup from composition once the flag reads false, which is how
    // each dismiss handler below actually closes it.
    if (!chatViewModel.waitListShownState.value) {
        return
    }
    val waitList = chatViewModel.waitList
    // An empty list also shows nothing, even while the shown flag is still true, so the flag alone
    // does not guarantee a visible popup.
    if (waitList.isEmpty()) return

    // userHash
    val userHash = AppGlobals.userPre.userHash

    // Offset & Popup
    val offset = with(LocalDensity.current) { 81.dp.toPx() }
    // The 81dp lift is converted to pixels for the current density and negated so the
    // bottom-centred popup sits above the window bottom; at density 3 that is IntOffset(0, -243),
    // and toInt truncates fractions (density 2.625 gives 212.625, so -212).
    Popup(
        alignment = Alignment.BottomCenter,
        offset = IntOffset(0, -offset.toInt()),
        onDismissRequest = {
            chatViewModel.setWaitListShown(false)
        },
        properties = PopupProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        )
    ) {
        // Full-width column with an 18% black backdrop; the weighted spacer inside it takes
        // whatever height the dialog content leaves, so the tappable dimmed area grows as the list
        // shrinks.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Black.copy(alpha = 0.18f)),
            horizontalAlignment = Alignment.Start,
        ) {
            // Tapping the dimmed area above the dialog closes it
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .noneIndicationClickable {
                        // Same close call as the popup's onDismissRequest and the dialog's
                        // onClickClose, so tapping above the dialog behaves like an outside click.
                        chatViewModel.setWaitListShown(false)
                    },
            )
            // The title is passed empty because the heading and description are drawn from string
            // resources inside contentScene instead.
            BottomDialogContent(
                title = "",
                contentScene = {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .padding(bottom = 10.dp),
                    ) {
                        customTextFromResource(
                            textRes = R.string.pop_call_waitlist_title,
                            color = ColorTokens.title(),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Spacer(modifier = Modifier.height(3.dp))
                        customTextFromResource(
                            textRes = R.string.pop_call_waitlist_desc,
                            color = ColorTokens.textSecondary(),
                            fontSize = 13.sp,
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        LazyColumn() {
                            // Rows are built by index into the list read at the top of this
                            // composable, so row i always shows the entry at position i of that
                            // snapshot.
                            items(waitList.size) {
                                val waitItem = waitList[it]
                                // The current user's hash from AppGlobals.userPre is matched
                                // against the entry's user hash; this one flag decides the label,
                                // the long-press action and whether the tip button is shown.
                                val isMe = userHash == waitItem.user.hash
                                // isCrew is stored as a number, and only a positive value counts
                                // as crew; zero or negative values get no crew label.
                                val isCrew = waitItem.isCrew > 0
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            horizontal = 16.dp,
                                            vertical = 10.dp,
                                        )
                                        .pointerInput(waitItem, isMe) {
                                            // pointerInput is keyed on the entry and isMe so the
                                            // gesture block restarts with fresh captures when the
                                            // row's data changes; without keys a long press could
                                            // act on a stale entry or ownership.
                                            detectTapGestures(
                                                onLongPress = { start ->
                                                    // 若是我，重置
                                                    if (isMe) {
                                                        // Long press on the user's own entry resets their
                                                        // call status, with no role check, so any
                                                        // participant can do this on their own row.
                                                        chatViewModel.resetCallStatus()
                                                    } else {
                                                        // 呼叫者的话，展示Reject响应
                                                        if (chatViewModel.captainCallRole() == CaptainCallRole.Captain) {
                                                            // On another user's row the long press only opens
                                                            // the reject dialog for that entry when the viewer's
                                                            // role is Captain; for any other role the long press
                                                            // does nothing.
                                                            chatViewModel.showRejectDialog(waitItem)
                                                        }
                                                    }
                                                }
                                            )
                                        },
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top,
                                ) {
                                    // 用户信息 - 左边
                                    UserInfoByCenterRowStyle2ByUser(
                                        base = waitItem.user,
                                        fontWeight = FontWeight.SemiBold,
                                        topEndContent = {
                                            if (isMe) {
                                                customTextFromResource(
                                                    textRes = R.string.ui_label_me,
                                                    color = ColorTokens.textPrimary(),
                                                    fontSize = 13.sp,
                                                    fontWeight = FontWeight.SemiBold,
                                                )
                                            } else {
                                                // The crew label appears only on other users' rows;
                                                // the user's own row shows the "me" label even if
                                                // the entry is also marked crew.
                                                if (isCrew) {
                                                    customTextFromResource(
                                                        textRes = R.string.ui_label_crew_only,
                                                        color = ColorTokens.textPrimary(),
                                                        fontSize = 13.sp,
                                                        fontWeight = FontWeight.SemiBold,
                                                    )
                                                }
                                            }
                                        },
                                    )
                                    // A fixed 2dp gap and then a weighted spacer push the status
                                    // group to the right edge of the row, whatever the width of
                                    // the user info.
                                    Spacer(modifier = Modifier.width(2.dp))
                                    Spacer(modifier = Modifier.weight(1f))
                                    // 状态 - 右边
                                    Row(
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        // miss
                                        if (waitItem.missed > 0) {
                                            // The missed icon appears only for a positive missed
                                            // count, followed by an 18dp gap before the cost
                                            // column.
                                            Image(
                                                painter = painterResource(id = R.mipmap.common_phone_miss_grey_xxs),
                                                contentDescription = null,
                                                modifier = Modifier.size(10.dp),
                                            )
                                            Spacer(modifier = Modifier.width(18.dp))
                                        }

                                        // time - right - point
                                        Column(
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.End,
                                        ) {
                                            // This row holds the cost and the tip; below it the
                                            // duration is units times five with the ui_mins label,
                                            // e.g. units 3 shows "15" followed by that label.
                                            Row(
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                // 呼叫价格 - point
                                                val total = waitItem.price * waitItem.units
                                                // Cost is price times units, e.g. price 20 and units
                                                // 3 shows 60 beside the point icon; a total of zero
                                                // or less shows the free-trials label instead of a
                                                // number.
                                                if (total > 0) {
                                                    Image(
                                                        painter = painterResource(id = R.mipmap.common_point_s_orange),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(13.dp)
                                                    )
                                                    SizeBox(2)
                                                    customText(
                                                        text = total.toString(),
                                                        color = ColorTokens.accent(),
                                                        fontSize = 13.sp,
                                                    )
                                                } else {
                                                    customTextFromResource(
                                                        textRes = R.string.pop_call_waitlist_label_freetrials,
                                                        color = ColorTokens.accent(),
                                                        fontSize = 13.sp,
                                                    )
                                                }

                                                // Tip
                                                if (waitItem.tip > 0) {
                                                    // The tip is appended after the cost only when
                                                    // positive, drawn as "+ " plus the value, e.g. tip
                                                    // 10 reads "+ 10".
                                                    SizeBox(2)
                                                    customText(
                                                        text = "+ " + waitItem.tip,
                                                        color = ColorTokens.textPrimary(),
                                                        fontSize = 13.sp,
                                                    )
                                                }

                                            }
                                            // 时间
                                            customText(
                                                text = "${waitItem.units * 5} ${stringResource(id = R.string.ui_mins)}",
                                                color = ColorTokens.textSecondary(),
                                                fontSize = 13.sp,
                                            )

                                        }

                                        // 按钮：我的话
                                        if (isMe) {
                                            // Only the user's own row gets the tip button, placed
                                            // 13dp after the cost column; tapping it opens the
                                            // view model's speed dialog rather than sending
                                            // anything directly.
                                            Spacer(
                                                modifier = Modifier
                                                    .width(13.dp)
                                            )
                                            // 按钮 - tip
                                            CBPButton(
                                                text = R.string.ui_tip,
                                                bgColor = ColorTokens.buttonBackground(),
                                                textColor = ColorTokens.textPrimary(),
                                                fontSize = 11.sp,
                                                fontWeight = FontWeight.SemiBold,
                                                horizontalPadding = 7.dp,
                                                verticalPadding = 6.dp,
                                                onClick = {
                                                    // 开启：送Tip
                                                    chatViewModel.showSpeedDialog()
                                                },
                                            )
                                        }
                                    }

                                }
                            }
                        }
                        // Bottom gap after the list, inside the padded content column, so the last
                        // row does not touch the dialog's lower edge.
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                },
                onClickClose = {
                    chatViewModel.setWaitListShown(false)
                }
            )

        }
    }

}
