package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The end of the captain's live page list: room below the last card. */
@Composable
fun AllFavoriteView() {
    Spacer(Modifier.height(30.dp))
}
