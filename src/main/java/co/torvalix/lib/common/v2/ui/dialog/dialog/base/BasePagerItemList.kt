/*
 * Renders a paged Compose list from a Paging flow and shows one of three states: a full-screen
 * refresh prompt on a load error, the caller's empty content when there are no items, or a
 * LazyColumn of items. A loading indicator is drawn on top, inside the same Box, whenever refresh
 * or append is loading.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.compose.TorvalixRefreshFull
import kotlinx.coroutines.flow.Flow

// 列表显示
@Composable
fun <T : Any> BaseItemPageList(
    pagingSourceListPager: Flow<PagingData<T>>,
    onRefreshClick: () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, item: T?) -> Unit,
    emptyContext: @Composable (Modifier) -> Unit = {},
) {
    val items = pagingSourceListPager.collectAsLazyPagingItems();
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Errors take precedence over data, so an append failure hides items that have already
        // loaded behind the refresh prompt.
        if (items.loadState.refresh is LoadState.Error || items.loadState.append is LoadState.Error) {
            // 显示异常
            TorvalixRefreshFull({ onRefreshClick() });
        } else if (0 == items.itemCount) {
            // 空记录
            emptyContext(Modifier);
        } else {
            // 显示数据
            LazyColumn {

                // Items arrive as T?, so itemContent must accept null for an entry that is not yet
                // loaded.
                itemsIndexed(items) { cellIndex: Int, it: T?, ->
                    itemContent(this, cellIndex, it);
                }
            }
        }

        // Placed after the branches so the indicator draws over whichever state is shown,
        // including the empty content during a first refresh.
        if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
            BuildFullLoading();
        }
    }
}
