/*
 * Renders a group-chat intro card whose title and description strings depend on whether the view
 * model reports the current user as master. The outer column fills the width and takes its
 * weighted share of the height in the caller's column. The inner surface-colored block stacks
 * fixed spacers, the title, the description and a more-detail tip. Both the block and the tip
 * invoke the same onClick.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.user.v2.ui.info.capatin.blueTipForResource
import unnamed.ColorTokens

@Composable
fun ColumnScope.GoChatTeamItem(chatViewModel: ChatTeamViewModel, onClick: () -> Unit) {
    // Read during composition, so the chosen strings change only when a recomposition sees a
    // different isMaster() result.
    val isMaster = chatViewModel.isMaster()
    val titleResId =
        if (isMaster) R.string.call_groupchat_captain_title else R.string.call_groupchat_visitor_title
    val descResId = if (isMaster) {
        R.string.call_groupchat_captain_desc
    } else {
        R.string.call_groupchat_visitor_desc
    }

    // weight(1f) is available only through the ColumnScope receiver, so this item must be called
    // inside a Column; there it shares the leftover vertical space with any other weighted
    // children.
    Column(Modifier.fillMaxSize().weight(1f)) {
        // The background is applied before the padding, so it spans the full width. The click
        // modifier comes after the padding, so taps register only inside the 23 dp horizontal
        // insets.
        Column(
            Modifier.fillMaxWidth().background(ColorTokens.surfaceColor).padding(horizontal = 23.dp)
                .noneIndicationClickable(onClick = onClick)
        ) {
            Spacer(Modifier.height(38.dp))
            customTextFromResource(
                titleResId,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                color = ColorTokens.primaryTextColor
            )
            Spacer(Modifier.height(5.dp))
            // maxLines = 20 lets the description wrap across up to twenty lines.
            customTextFromResource(descResId, maxLines = 20, fontSize = 17.sp, color = ColorTokens.primaryTextColor)
            Spacer(Modifier.height(16.dp))
            // The tip reuses onClick, so tapping the tip and tapping the card body trigger the
            // same action.
            blueTipForResource(R.string.ui_more_detail, onClick = onClick)
            Spacer(Modifier.height(33.dp))
        }
    }
}
