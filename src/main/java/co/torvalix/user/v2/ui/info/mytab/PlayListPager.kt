/*
 * Lists the view model's playerListFlow in BaseUserPagerItemList, drawing each non-null entry with
 * PageListItem through the shared PlayListPagerItem lambda.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.mytab.item.PageListItem

/**
 * Null entries draw nothing, and the index is ignored.
 */
val PlayListPagerItem: @Composable (Int, UserPlayerList?) -> Unit = { _, item ->
    item?.let {
        PageListItem(it)
    }
}

@Composable
fun PlayListPager(pageModel: UserInfoPageViewModel) {
    // Refresh calls these paging items directly, not a view-model method.
    val pagingItems = pageModel.playerListFlow.collectAsLazyPagingItems()
    // Pull-to-refresh reloads the source behind playerListFlow, which the rows come from.
    BaseUserPagerItemList(
        item = pagingItems,
        onRefreshClick = { pagingItems.refresh() },
        itemContent = { index, data -> PlayListPagerItem(index, data) },
    )
}
