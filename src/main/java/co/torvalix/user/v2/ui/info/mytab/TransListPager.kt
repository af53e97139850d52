/*
 * Shows the user's translations as a paged list. Paging items from the view model's trans flow
 * feed the shared pager list, and refresh invalidates the trans source. Each non-null response is
 * rebuilt into feed data and drawn by TranslateContentFeed inside a white surface.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.bean.user.DialogTrans
import co.torvalix.lib.common.v2.bean.user.UserTransFeedData
import co.torvalix.lib.common.v2.bean.user.UserTransNetResponseNew
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.feed.TranslateContentFeed
import unnamed.ColorTokens

@Composable
fun TransListPager(pageModel: UserInfoPageViewModel, action: UserInfoCallback) {
    val pagingItems = pageModel.transFlow.collectAsLazyPagingItems()
    BaseUserPagerItemList(
        item = pagingItems,
        onRefreshClick = { pageModel.invalidateTrans() },
        itemContent = { index, bean: UserTransNetResponseNew? ->
            if (bean != null) {
                // A null dialog hash or thumbnail becomes an empty string, while the sentences
                // pass through unchanged. A null bean draws nothing.
                val data = UserTransFeedData(
                    DialogTrans(
                        bean.dialogHash ?: "",
                        bean.imgThumb ?: ""
                    ), bean.sentences
                )
                // The background is applied before the 19 dp start padding, so it covers the whole
                // item. The padding insets the white Surface, leaving a 19 dp strip of list color
                // on the start edge.
                Surface(
                    modifier = Modifier
                        .background(ColorTokens.listBackground())
                        .padding(start = 19.dp),
                    color = Color.White,
                    content = {
                        TranslateContentFeed(data, action)
                    },
                )
            }
        },
    )
}
