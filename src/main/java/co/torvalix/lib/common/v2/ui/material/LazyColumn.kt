/*
 * Two overloads build a LazyColumn from paged data, in this order: caller-supplied header items,
 * one item per paging entry, then footer items. They differ only in whether the item lambda also
 * gets the entry's index. Items arrive as T?, so item content must handle a null entry.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import androidx.paging.compose.itemsIndexed

@Composable
fun <T : Any> TorvalixLazyColumnScene(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    topOtherContent: LazyListScope.() -> Unit = {},
    bottomOtherContent: LazyListScope.() -> Unit = {},
    itemContent: @Composable (LazyItemScope.(item: T?) -> Unit),
) {
    // Calls in this block emit items in call order, so swapping them moves the header or footer
    // relative to the paged entries.
    LazyColumn(modifier = modifier) {
        // 添加头部
        topOtherContent()
        // 添加列表Items
        items(pagingItems, itemContent = itemContent)
        // 添加尾部
        bottomOtherContent()
    }
}

@Composable
fun <T : Any> TorvalixLazyColumnScene(
    modifier: Modifier = Modifier,
    pagingItems: LazyPagingItems<T>,
    topOtherContent: LazyListScope.() -> Unit = {},
    bottomOtherContent: LazyListScope.() -> Unit = {},
    itemsIndexedContent: @Composable (LazyItemScope.(index: Int, item: T?) -> Unit),
) {
    LazyColumn(modifier = modifier) {
        // 添加头部
        topOtherContent()
        // 添加列表Items
        itemsIndexed(pagingItems, itemContent = itemsIndexedContent)
        // 添加尾部
        bottomOtherContent()
    }
}
