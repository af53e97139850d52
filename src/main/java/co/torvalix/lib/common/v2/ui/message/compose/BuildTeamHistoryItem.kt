/*
 * Returns the history-list row lambda: null items draw nothing, and other items draw
 * BuildHistoryItem, whose action opens that item's user info.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.bean.message.HistoryItem

internal fun BuildTeamHistoryItem(context: Context): @Composable LazyItemScope.(Int, HistoryItem?) -> Unit = { _, item ->
    if (item != null) {
        BuildHistoryItem(item, context, BuildTeamHistoryOpenInfo(item))
    }
}
