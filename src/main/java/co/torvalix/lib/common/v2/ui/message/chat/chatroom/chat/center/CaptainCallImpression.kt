/*
 * Shows a card of keyword chips taken from the chat view model's current call info, or shows
 * nothing when there is no call info or no keywords. The card has a bold titled header, and each
 * keyword chip shows its label and its count.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

import unnamed.AppColors
import unnamed.StaggeredFlow

@Composable
fun CaptainCallImpression(
    chatViewModel: ChatTeamViewModel,
) {
    // When there is no call info, return before emitting anything, so even the leading spacer is
    // left out.
    val callInfo = chatViewModel.userCallInfo().value ?: return
    val keywords = callInfo.keywords
    // A null or an empty keyword list both stop here, so a titled card never appears without
    // chips.
    if (keywords.isNullOrEmpty()) return
    // This spacer sits outside the card and separates it from the content above.
    Spacer(Modifier.size(10.dp))
    Column(
        Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground())
            .padding(15.dp, 18.dp),
        Arrangement.Top, Alignment.Start
    ) {
        customTextFromResource(
            R.string.call_label_review, color = AppColors.textPrimary(),
            fontSize = 22.sp, fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.size(9.dp))
        StaggeredFlow(Modifier, itemSpacing = 5.dp, lineSpacing = 7.dp) {
            (callInfo.keywords ?: emptyList()).forEach {
                // Each chip shows the label and then the count in parentheses in smaller,
                // secondary text, so label "fast" with count 3 renders as "fast" then "(3)".
                CBPRow(
                    bgColor = AppColors.chipBackground(), radius = 50.dp,
                    horizontalPadding = 17.dp, verticalPadding = 9.dp,
                    content = {
                        customText(
                            text = it.label, color = AppColors.textPrimary(),
                            fontSize = 17.sp
                        )
                        customText(
                            text = "(${it.count})", color = AppColors.textSecondary(),
                            fontSize = 13.sp
                        )
                    },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                )
            }
        }
        // This spacer sits inside the card and adds to the 18dp bottom padding, leaving 28dp below
        // the last line of chips.
        Spacer(Modifier.size(10.dp))
    }
}
