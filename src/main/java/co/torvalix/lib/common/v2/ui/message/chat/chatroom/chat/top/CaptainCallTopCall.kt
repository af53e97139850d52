/*
 * Builds the top strip of the chat room as a full-width 16:9 row that places two composables side
 * by side, each given the shared view model and one of the two FrameLayouts.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

@Composable
fun TopCallWeight(
    chatViewModel: ChatTeamViewModel,
    captainFrameLayout: FrameLayout,
    guestFrameLayout: FrameLayout
) {
    // Height follows width, so a 1080 px wide row is 607.5 px tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(16f / 9f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Row places children in call order from the start edge, so the captain layout comes
        // first.
        TopLeftWeight(chatViewModel, captainFrameLayout)
        TopRightWeight(chatViewModel, guestFrameLayout)
    }
}
