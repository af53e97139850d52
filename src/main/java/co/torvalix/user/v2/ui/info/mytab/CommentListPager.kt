/*
 * Shows the user's comments as a paged list from the page model's comment flow, and refreshing
 * invalidates that source. Tapping a row passes the comment to the callback to show it. The row's
 * other action opens a bottom drawer with one delete entry. That entry closes the drawer and then
 * asks the page model to delete the comment by its hash.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoPageCommentRow
@Composable
fun CommentListPager(pageModel: UserInfoPageViewModel, action: UserInfoCallback) {
    val context = LocalContext.current

    BaseUserPagerItemList(pageModel.commentFlow.collectAsLazyPagingItems(), onRefreshClick = {
        pageModel.invalidateComments()
    }, itemContent = { _, data ->
        if (data != null) {
            UserInfoPageCommentRow(data, onClickItem = {
                action.showComment(data)
            }) {
                // The context is cast to BaseRootActivity to open the drawer.
                BottomDialogUtils.showDrawerCompose(context as BaseRootActivity) {
                    ShareDialogItem(
                        R.mipmap.common_trash_s_red, R.string.ui_delete,
                        {
                            // The drawer is dismissed before the delete request is sent. A null
                            // comment hash is sent as an empty string.
                            it.dismiss()
                            pageModel.requestDeleteComment(data.commentHash ?: "")
                        }, true
                    )
                    // Adds 20 dp of space below the delete entry.
                    Spacer(Modifier.size(20.dp))
                }
            }
        }
    })
}
