/*
 * Shows the user's liked dialogs as a paged list. Items are collected from the view model's liked
 * flow, and refresh invalidates that source. Each entry becomes a row whose click opens a dialog
 * through the callback and whose like toggle goes to the view model.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.runtime.Composable
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoPageLikedRow
@Composable
fun LikedListPager(pageModel: UserInfoPageViewModel, action: UserInfoCallback) =
    BaseUserPagerItemList(
        item = pageModel.likedFlow.collectAsLazyPagingItems(),
        onRefreshClick = { pageModel.invalidateLiked() },
        itemContent = { index, data: UserLikedDialogNetResponse? ->
            if (data != null && !data.localNullFlag) {
                // Entries that are null or have localNullFlag set draw nothing in their slot.
                UserInfoPageLikedRow(
                    data,
                    { action.showLikedDialog(data) },
                    {
                        // The toggle is wrapped in LoginUtils.requireLogin. A dialog with no hash
                        // is passed on as an empty string.
                        LoginUtils.requireLogin {
                            pageModel.invertDialogLikedStatus(data.dialog?.hash ?: "")
                        }
                    },
                )
            }
        },
    )
