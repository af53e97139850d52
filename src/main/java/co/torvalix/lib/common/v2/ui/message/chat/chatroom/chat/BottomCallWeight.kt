/*
 * Draws the bottom call bar of a chat room and picks its content from the viewer's call role, as
 * reported by ChatTeamViewModel. A Captain sees their own price per 5 minutes with an edit icon
 * and a free-call hint. Next to that is either a talking indicator with a stop button or a
 * wait-list button. A Caller or Visitor sees the wait-list count, then a talking label, a queued
 * label, or a price summary with an apply button. State is read from the view model during
 * composition, and every tap calls back into a view-model method instead of changing local state.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import android.text.TextUtils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.ShadowLayout
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.ColorTokens
import unnamed.TimeFormatter

/**
 * The view model is the only input. Role, wait list, readiness, free counts and user call info are
 * all read from it again each time this function recomposes.
 */
@Composable
fun bottomCallWeight(chatViewModel: ChatTeamViewModel) {
    // remember keeps the holder that priceState() returned on first composition. Later
    // recompositions read currentPrice.value from that same holder, so a different holder returned
    // by a later priceState() call would not be used. The value is compared with 0L, so it is a
    // Long.
    val currentPrice by remember { mutableStateOf(chatViewModel.priceState()) }
    // The context is used only by TimeFormatter.format, when the Caller/Visitor free-window hint
    // builds its end-time text.
    val context = LocalContext.current
    // This is a snapshot of the user call info for this composition. It may be null, and the
    // free-hint branch checks for null before reading any field.
    val userInfo = chatViewModel.userCallInfo().value
    ShadowLayout(
        shadowColor = ColorTokens.textPrimary(),
        offsetX = (-5).dp,
    ) {
        // Stacks a 1dp divider line above the fixed-height bar, so the bar is separated from the
        // chat content above it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = ColorTokens.divider())
            )
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // A height of 81dp minus 13dp of padding at top and bottom leaves 55dp for
                // content. Each role branch adds a Spacer with weight(1f), which absorbs the spare
                // width. Center arrangement therefore only shows for roles that reach the empty
                // else branch.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(81.dp)
                        .background(color = ColorTokens.cardBackground())
                        .padding(vertical = 13.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the leading 15dp margin, matched by the trailing spacer at the end
                    // of the row. size() also sets a 15dp height, which fits inside the 55dp
                    // content height.
                    Spacer(
                        modifier = Modifier.size(15.dp),
                    )
                    // The role picks one of three layouts. `it` is used again further down to tell
                    // a Caller apart from a Visitor, because those two roles share one branch.
                    chatViewModel.captainCallRole().let {
                        when (it) {
                            CaptainCallRole.Captain -> {
                                // Groups the Captain's own price line and the optional free-call
                                // hint on the left side of the bar.
                                Column(
                                    modifier = Modifier,
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Row(
                                        modifier = Modifier,
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A price of zero shows the free label in place of the
                                        // coin icon and number. For example, 30 draws the icon, a
                                        // 5dp gap and "30", while 0 draws only the ui_free text.
                                        if (currentPrice.value != 0L) {
                                            Image(
                                                painter = painterResource(R.mipmap.common_point_s_orange),
                                                contentDescription = null,
                                                modifier = Modifier.size(23.dp)
                                            )
                                            Spacer(modifier = Modifier.size(5.dp))
                                            customText(
                                                text = currentPrice.value.toString(),
                                                color = ColorTokens.textPrimary(),
                                                fontSize = 22.sp,
                                                fontWeight = FontWeight.SemiBold
                                            )
                                        } else {
                                            customText(
                                                text = stringResource(R.string.ui_free),
                                                color = ColorTokens.textPrimary(),
                                                fontSize = 22.sp,
                                                fontWeight = FontWeight.SemiBold
                                            )
                                        }
                                        // The suffix is added in both cases, so the figure reads
                                        // as a rate per 5 minutes. A price of 30 renders as "30/5
                                        // " followed by the minutes label.
                                        customText(
                                            text = "/5 " + stringResource(R.string.ui_mins),
                                            color = ColorTokens.textPrimary(),
                                            fontSize = 17.sp
                                        )
                                        // A tap on the 12dp edit icon only asks the view model to
                                        // show the set-price dialog. Any new price reaches this
                                        // bar through the remembered price holder.
                                        Image(
                                            painter = painterResource(R.mipmap.common_edit_s_purple),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .size(12.dp)
                                                .noneIndicationClickable {
                                                    chatViewModel.showSetPriceDialog()
                                                },
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(5.dp))
                                    // A count of 0 or below draws no hint. A count of 1 uses the
                                    // first-call label, and 2 or any higher count uses the per-day
                                    // label.
                                    chatViewModel.freeCallCount().value.let {
                                        if (it > 0) {
                                            customTextFromResource(
                                                when (it) {
                                                    1 -> R.string.call_label_price_free_first
                                                    2 -> R.string.call_label_price_free_aday
                                                    else -> R.string.call_label_price_free_aday
                                                },
                                                color = ColorTokens.accent(),
                                                fontSize = 15.sp
                                            )
                                        }
                                    }
                                }
                                // Takes up the remaining width, so the status control that follows
                                // sits at the right end, just before the trailing 15dp margin.
                                Spacer(modifier = Modifier.weight(1f))
                                // When the captain is ready, the bar shows the talking state with
                                // a stop control. Otherwise it shows the wait-list entry point or
                                // a no-waiting message.
                                if (chatViewModel.isCaptainReady()) {
                                    // 对方已经准备，视频中
                                    Row(
                                        modifier = Modifier,
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Spacer(
                                            modifier = Modifier.width(3.dp),
                                        )
                                        customTextFromResource(
                                            textRes = R.string.call_label_talking,
                                            color = ColorTokens.textPrimary(),
                                            fontSize = 15.sp
                                        )
                                        Spacer(
                                            modifier = Modifier.width(8.dp),
                                        )
                                        // Only the width is fixed at 30dp. A tap asks the view
                                        // model to show the stop dialog rather than ending
                                        // anything directly.
                                        Image(
                                            painter = painterResource(id = R.mipmap.close_s_circle_red),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .width(30.dp)
                                                .noneIndicationClickable {
                                                    chatViewModel.showStopLiveDialog()
                                                }
                                        )
                                    }
                                } else {
                                    // With people waiting, a button shows the call label and the
                                    // queue size. Three waiting users produce "(3)" after the
                                    // label, and a tap opens the wait-list dialog.
                                    if (chatViewModel.waitList.isNotEmpty()) {
                                        CBPRow(
                                            bgColor = ColorTokens.warning(),
                                            horizontalPadding = 19.dp,
                                            verticalPadding = 9.dp,
                                            radius = 13.dp,
                                            content = {
                                                Image(
                                                    painter = painterResource(R.mipmap.common_call_m_white),
                                                    contentDescription = null,
                                                    modifier = Modifier.size(
                                                        width = 24.dp,
                                                        height = 17.dp
                                                    )
                                                )
                                                SizeBox(8)
                                                customText(
                                                    text = stringResource(R.string.ui_call) + " (${chatViewModel.waitList.size})",
                                                    fontWeight = FontWeight.SemiBold,
                                                    fontSize = 17.sp,
                                                    color = ColorTokens.cardBackground(),
                                                )
                                            },
                                            onClick = {
                                                chatViewModel.showWaitListDialog()
                                            }
                                        )
                                    } else {
                                        // With an empty wait list there is only static text and
                                        // nothing to tap.
                                        customTextFromResource(
                                            R.string.call_label_nowaiting_captain,
                                            color = ColorTokens.textPrimary(),
                                            fontSize = 17.sp
                                        )
                                    }
                                }
                            }

                            // Caller and Visitor share this layout. They differ only in whether
                            // the talking label can appear on the right.
                            CaptainCallRole.Caller, CaptainCallRole.Visitor -> {
                                // An empty list shows a plain "none waiting" text. Otherwise the
                                // icon and count are shown and can be tapped to open the wait-list
                                // dialog.
                                if (chatViewModel.waitList.isEmpty()) {
                                    customTextFromResource(
                                        textRes = R.string.ui_waiting_none,
                                        color = ColorTokens.textPrimary(),
                                        fontSize = 17.sp
                                    )
                                } else {
                                    // The whole row, icon and number together, is the tap target
                                    // for the wait-list dialog.
                                    Row(
                                        modifier = Modifier.noneIndicationClickable {
                                            chatViewModel.showWaitListDialog()
                                        },
                                        horizontalArrangement = Arrangement.Center,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Image(
                                            painter = painterResource(R.mipmap.peple2_m_grey),
                                            contentDescription = null,
                                            modifier = Modifier.size(width = 27.dp, height = 22.dp)
                                        )
                                        SizeBox(8)
                                        customText(
                                            text = chatViewModel.waitList.size.toString(),
                                            fontSize = 17.sp,
                                            color = ColorTokens.textSecondary(),
                                            fontWeight = FontWeight.SemiBold
                                        )
                                    }
                                }
                                // Pushes the status or apply controls to the right end of the bar,
                                // whichever left-side content was drawn.
                                Spacer(
                                    modifier = Modifier.weight(1f)
                                )
                                // Only a Caller sees the talking label when the captain is ready.
                                // A Visitor always falls through to the queue/apply logic, even
                                // during a live call.
                                if (chatViewModel.isCaptainReady() && it == CaptainCallRole.Caller) {
                                    // 视频接通状态
                                    Spacer(
                                        modifier = Modifier.width(3.dp),
                                    )
                                    customTextFromResource(
                                        textRes = R.string.call_label_talking,
                                        color = ColorTokens.textPrimary(),
                                        fontSize = 15.sp
                                    )
                                } else {
                                    // 呼叫状态
                                    val self =
                                        chatViewModel.waitList.firstOrNull { hu -> hu.user.hash == AppGlobals.userPre.userHash }
                                    // self is found by matching each wait-list entry's user hash
                                    // with the local user's stored hash. When a match exists, the
                                    // queued label replaces the price summary and the apply button
                                    // entirely.
                                    if (self != null) {
                                        Spacer(
                                            modifier = Modifier.width(15.dp),
                                        )
                                        customTextFromResource(
                                            textRes = R.string.call_label_queued,
                                            color = ColorTokens.textPrimary(),
                                            fontSize = 15.sp
                                        )
                                    } else {
                                        // The local hash is read once here so it can be compared
                                        // with the caller hash in the current call info below.
                                        val userHash = AppGlobals.userPre.userHash
                                        Column(
                                            modifier = Modifier,
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start
                                        ) {
                                            // Checks wait-list membership by hash again. Together
                                            // with the caller check below, this decides whether a
                                            // free-call hint can be shown above the price.
                                            val inWaitList =
                                                chatViewModel.waitList
                                                    .firstOrNull { it.user.hash == AppGlobals.userPre.userHash } != null
                                            // The hint needs the user to be neither queued nor the
                                            // caller of the current call. A null anywhere in the
                                            // safe-call chain yields null, which never equals the
                                            // local hash, so missing call data counts as "not the
                                            // caller".
                                            if (!inWaitList
                                                && chatViewModel.userCallInfo().value?.call?.caller?.user?.hash != userHash
                                            ) {
                                                // Besides non-null info, the hint needs
                                                // freeFirstCall above zero and a positive price. A
                                                // free host never shows a free-call hint even when
                                                // the other flags are set.
                                                if (userInfo != null && userInfo.freeFirstCall > 0 && userInfo.price > 0) {
                                                    // freeCall stays empty whenever no rule produces
                                                    // text. Further down, an empty string means nothing
                                                    // is drawn and no gap is added.
                                                    var freeCall = ""
                                                    // freeFirstCall chooses the rule. Values 1 and
                                                    // anything above 2 behave the same way; only 2 has a
                                                    // time window.
                                                    when (userInfo.freeFirstCall) {
                                                        1 -> {
                                                            // 新人免费
                                                            freeCall = if (userInfo.allowFree == 1) {
                                                                stringResource(R.string.call_label_firstfree)
                                                            } else ""
                                                        }

                                                        // limitTill is in seconds and is compared with the
                                                        // current time in seconds. For example, with
                                                        // limitTill 1600 and now 1000, the window is still
                                                        // open, so the label is followed by TimeFormatter
                                                        // output for 1_600_000 ms.
                                                        2 -> {
                                                            freeCall =
                                                                if (userInfo.limitTill > System.currentTimeMillis() / 1000) {
                                                                    // 仍在免费期内
                                                                    stringResource(R.string.call_label_price_free_aday) +
                                                                    TimeFormatter.format(
                                                                        context,
                                                                        userInfo.limitTill * 1000L
                                                                    )
                                                                } else {
                                                                    // Once the window has passed, the text falls back to
                                                                    // the first-free label when allowFree is 1. For any
                                                                    // other allowFree value it stays empty.
                                                                    if (userInfo.allowFree == 1) {
                                                                        stringResource(R.string.call_label_firstfree)
                                                                    } else ""
                                                                }
                                                        }

                                                        else -> {
                                                            // Handles freeFirstCall values above 2. They are
                                                            // treated like 1 and show the first-free label only
                                                            // when allowFree is 1.
                                                            freeCall = if (userInfo.allowFree == 1) {
                                                                stringResource(R.string.call_label_firstfree)
                                                            } else ""
                                                        }
                                                    }
                                                    // The accent text and its 2dp gap are added only
                                                    // when a rule produced text. This keeps the price
                                                    // row aligned to the top when there is no hint.
                                                    if (!TextUtils.isEmpty(freeCall)) {
                                                        customText(
                                                            text = freeCall,
                                                            color = ColorTokens.accent(),
                                                            fontSize = 17.sp,
                                                            fontWeight = FontWeight.SemiBold
                                                        )
                                                        SizeBox(2)
                                                    }
                                                }
                                            }

                                            // Shows the same price and per-5-minute suffix as the
                                            // Captain's line, but without the edit icon, because
                                            // this viewer cannot change the price.
                                            Row(
                                                modifier = Modifier,
                                                horizontalArrangement = Arrangement.Center,
                                                verticalAlignment = Alignment.CenterVertically
                                            ) {
                                                // A zero price shows the free label. A non-zero
                                                // price shows the coin icon, a 5dp gap and the
                                                // number.
                                                if (currentPrice.value != 0L) {
                                                    Image(
                                                        painter = painterResource(R.mipmap.common_point_s_orange),
                                                        contentDescription = null,
                                                        modifier = Modifier.size(23.dp)
                                                    )
                                                    Spacer(modifier = Modifier.size(5.dp))
                                                    customText(
                                                        text = currentPrice.value.toString(),
                                                        color = ColorTokens.textPrimary(),
                                                        fontSize = 22.sp,
                                                        fontWeight = FontWeight.SemiBold
                                                    )
                                                } else {
                                                    customText(
                                                        text = stringResource(R.string.ui_free),
                                                        color = ColorTokens.textPrimary(),
                                                        fontSize = 22.sp,
                                                        fontWeight = FontWeight.SemiBold
                                                    )
                                                }
                                                customText(
                                                    text = "/5 " + stringResource(R.string.ui_mins),
                                                    color = ColorTokens.textPrimary(),
                                                    fontSize = 17.sp
                                                )
                                            }
                                        }
                                        // 12dp gaps sit on both sides of the apply button, between
                                        // the price column and the trailing margin.
                                        SizeBox(12)

                                        // A tap calls applyCall on the view model. Once the wait
                                        // list contains an entry with the local hash, the self
                                        // check above shows the queued label instead of this
                                        // button.
                                        CBPRow(
                                            bgColor = ColorTokens.warning(),
                                            horizontalPadding = 19.dp,
                                            verticalPadding = 9.dp,
                                            radius = 13.dp,
                                            content = {
                                                customText(
                                                    text = stringResource(R.string.ui_call_apply),
                                                    color = ColorTokens.cardBackground(),
                                                    fontWeight = FontWeight.SemiBold,
                                                    fontSize = 17.sp
                                                )
                                            }, onClick = {
                                                chatViewModel.applyCall()
                                            }
                                        )
                                        SizeBox(12)
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }
                    // This is the trailing 15dp margin. For roles other than Captain, Caller and
                    // Visitor, the row holds only the two margins and nothing between them.
                    Spacer(
                        modifier = Modifier.width(15.dp),
                    )
                }
            }
        }
    }
}
