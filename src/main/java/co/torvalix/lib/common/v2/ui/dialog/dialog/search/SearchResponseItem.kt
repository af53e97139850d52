/*
 * Produces an indexed lazy item body that renders the search response at that index. All four
 * click callbacks are forwarded to SearchResponseContent unchanged.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.bean.dialog.SearchResponseNetResponse

/**
 * items is captured when this is built and indexed on every call. An index past its end throws, so
 * the lazy list's item count has to match items.size.
 */
fun SearchResponseItem(
    items: List<SearchResponseNetResponse>,
    onClickSearch: (String) -> Unit,
    onClickUser: (String) -> Unit,
    onClickDialog: (String) -> Unit,
    onClickMoreSearch: (SearchListSkipData) -> Unit,
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = items[index]
    SearchResponseContent(
        response = item,
        onClickSearch = onClickSearch,
        onClickUser = onClickUser,
        onClickDialog = onClickDialog,
        onClickMoreSearch = onClickMoreSearch,
    )
}
