/*
 * Shows a paged list in a full-size box, with fixed headers and items above the paged rows. The
 * flow is collected into lazy paging items. A failed refresh or append swaps the whole list for a
 * refresh screen. Otherwise a LazyColumn shows two sticky headers, each followed by a fixed item,
 * then either the empty content or the paged rows. A loading overlay is drawn on top while refresh
 * or append is loading. Retrying is left entirely to onRefreshClick.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.compose.TorvalixRefreshFull
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun <T : Any> BaseDiscoverPagerItemList(
    pagingSourceListPager: Flow<PagingData<T>>,
    onRefreshClick: () -> Unit,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit,
    emptyContext: @Composable (modifier: Modifier) -> Unit = { _ ->
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text = "固定值萨罗的骄傲书法拉卡加夫夫喀什喀什")
        }
    },
    stickyHeaderContent1: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text = "首页固定Headerrrr 1")
        }
    },
    stickyHeaderContent2: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text = "首页固定Headerrrr 2")
        }
    },
    itemContent1: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text = "首页固定item 1")
        }
    },
    itemContent2: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Text(text = "首页固定item 2")
        }
    }
) {
    val items = pagingSourceListPager.collectAsLazyPagingItems()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // An append error also hides rows that were already loaded, not just the tail of the list.
        if (items.loadState.refresh is LoadState.Error || items.loadState.append is LoadState.Error) {
            TorvalixRefreshFull(onClick = { onRefreshClick() })
        } else {
            LazyColumn {
                // Each sticky header stays pinned until the next one scrolls up and takes its
                // place.
                stickyHeader {
                    stickyHeaderContent1()
                }
                item {
                    itemContent1()
                }
                stickyHeader {
                    stickyHeaderContent2()
                }
                item {
                    itemContent2()
                }

                // itemCount is also 0 before the first page arrives, so the empty content can show
                // beneath the loading overlay during the first load.
                if (items.itemCount == 0) {
                    item {
                        // The default emptyContext ignores this 300.dp modifier, so the height
                        // only applies to custom content that uses it.
                        emptyContext(Modifier.height(300.dp))
                    }
                } else {
                    // value can be null while a placeholder slot is unloaded, so itemContent must
                    // cope with null.
                    itemsIndexed(items) { index, value ->
                        itemContent(index, value)
                    }
                }
            }
        }
        // Placed after the list in the same Box, so it draws above either branch.
        if (items.loadState.refresh is LoadState.Loading || items.loadState.append is LoadState.Loading) {
            BuildFullLoading()
        }
    }
}
