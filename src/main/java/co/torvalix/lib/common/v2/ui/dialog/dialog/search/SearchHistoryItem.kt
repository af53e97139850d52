/*
 * Wraps the search history content as a lazy list item body. It passes the history state and both
 * click callbacks to SearchHistoryContent unchanged.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

fun SearchHistoryItem(
    historyTextState: State<List<String>>,
    onClickClearHistory: () -> Unit,
    onClickSearch: (String) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    SearchHistoryContent(
        historyTextState = historyTextState,
        onClickClearHistory = onClickClearHistory,
        onClickSearch = onClickSearch,
    )
}
