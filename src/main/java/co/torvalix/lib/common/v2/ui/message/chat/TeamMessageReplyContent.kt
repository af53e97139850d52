/*
 * Draws the extension content under a group message row, padded 5dp above and below and centered
 * in the enclosing column, by passing TeamMessageExtendContent a lookup backed by the shared
 * profile map.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.message.BaseChatMessage
import co.torvalix.lib.common.v2.bean.message.ChatUserData

internal class TeamMessageReplyContent(
    private val message: BaseChatMessage,
    private val chatUserData: State<Map<String, ChatUserData>?>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // 上下各留 5dp，并在列内水平居中
        val itemModifier = with(scope) {
            Modifier.padding(top = 5.dp, bottom = 5.dp).align(Alignment.CenterHorizontally)
        }
        // Keyed on the State object, so the lookup survives recomposition and reads the current
        // map on every call.
        val userDataOf = remember(chatUserData) { TeamReplyUserLookup(chatUserData) }
        TeamMessageExtendContent(message, itemModifier, userDataOf)
    }
}
