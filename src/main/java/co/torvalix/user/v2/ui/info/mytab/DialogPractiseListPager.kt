/*
 * Lists dialog rows from the view model's dialogPractiseFlow in BaseUserPagerItemList, drawing
 * each with UserInfoPageDialogRow. A refresh asks the view model to invalidate that flow's source.
 * Tapping a row opens its detail by hash, and a long press sends the hash to requestDeleteDialog,
 * with a null hash passed as an empty string.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoPageDialogRow
@Composable
fun DialogPractiseListPager(pageModel: UserInfoPageViewModel) {
    val context = LocalContext.current
    // collectAsLazyPagingItems collects inside composition, so the list recomposes whenever the
    // flow emits new paging data.
    val items2 = pageModel.dialogPractiseFlow.collectAsLazyPagingItems()
    BaseUserPagerItemList(item = items2,
        onRefreshClick = {
            pageModel.invalidateDialogPractise()
        },
        itemContent = { index, item ->
            UserInfoPageDialogRow(item,
                onClickItem = { dialogData ->
                    PageUtils.openDialogDetail(dialogData.hash)
                },
                onLongClickDialog = { dialogData ->
                    pageModel.requestDeleteDialog(dialogData.hash ?: "")
                },
                onMoreClick = { data ->
                }
            )
        })
}
