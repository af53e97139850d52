/*
 * Shows a paged list in one of three states inside a full-size box: a refresh prompt when refresh
 * or append fails, the empty content when nothing is loaded, or every loaded item in a plain
 * Column. A loading overlay is drawn on top whenever refresh or append is loading, over whichever
 * branch is showing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.compose.TorvalixRefresh
import unnamed.ColorTokens

/**
 *Description:构建用户通用分页列表，出错时显示刷新，无数据时显示空内容
 */
@Composable
fun <T : Any> BaseUserPagerItemList(
    item: LazyPagingItems<T>,
    onRefreshClick: () -> Unit,
    itemContent: @Composable (Int, T) -> Unit,
    emptyContext: @Composable () -> Unit = BaseUserPagerItemListSingletons.getUserPagerItem(),
    bgColor: Color = ColorTokens.pageBackground()
) {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(bgColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Errors are checked first, so an error hides both the empty content and any items already
        // loaded.
        if (item.loadState.refresh is LoadState.Error || item.loadState.append is LoadState.Error) {
            TorvalixRefresh(
                { onRefreshClick() },
                modifier = Modifier
                    .background(ColorTokens.refreshBackground())
                    .fillMaxSize()
                    .padding(top = 20.dp)
            )
        } else if (item.itemCount == 0) {
            // Also reached during the first load, while itemCount is still 0, with the loading
            // overlay drawn above it.
            emptyContext.invoke()
        } else {
            // 列表内容
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The snapshot's items list holds only loaded, non-null items, and reading it does
                // not ask the pager for more pages.
                item.itemSnapshotList.items.forEachIndexed { index, value ->
                    itemContent(index, value)
                }
            }
        }
        // 加载状态
        if (item.loadState.refresh is LoadState.Loading ||
            item.loadState.append is LoadState.Loading
        ) {
            // Declared after the branches in the Box, so it draws above them.
            BuildFullLoading()
        }
    }
}
