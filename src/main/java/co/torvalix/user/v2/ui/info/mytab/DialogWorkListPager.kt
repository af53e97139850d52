/*
 * Lists dialog rows from the view model's dialogWorkFlow in BaseUserPagerItemList, drawing each
 * with UserInfoPageDialogRow. Refresh, tap and long-press go to the view model and PageUtils by
 * the row's hash. The more-button converts the row with toFeedData and passes it, with isSelf, to
 * UserInfoCallback.showDialogFeed. toFeedData builds the feed object from the network row's hash,
 * thumbnail, like count and state.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoPageDialogRow
@Composable
fun DialogWorkListPager(pageModel: UserInfoPageViewModel, action: UserInfoCallback) {
    val context = LocalContext.current
    val items2 = pageModel.dialogWorkFlow.collectAsLazyPagingItems()
    BaseUserPagerItemList(item = items2,
        onRefreshClick = {
            pageModel.invalidateDialogWork()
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
                    val feedData = data.toFeedData()
                    action.showDialogFeed(
                        context,
                        feedData,
                        pageModel.isSelf,
                        null,
                        null,
                    )
                })
        })
}

/**
 * Reads only hash, imgThumb, likes and state from the response; every other field it sets is a
 * fixed value or null.
 */
fun UserDialogNetResponse.toFeedData(): UserDialogFeedData {
    val result = UserDialogFeedData(hash)
    result.imgThumb = imgThumb

    result.height = 100f
    result.setNative(-1)
    result.shares = -1
    // Turns the like count into a flag: likes 3 gives 1, likes 0 gives 0.
    result.likedByMe = if (likes > 0) 1 else 0
    // A null state becomes privacy 0.
    result.privacy = state ?: 0
    result.topic = null
    result.commentList = null
    result.translations = null
    result.patron = null
    return result
}
