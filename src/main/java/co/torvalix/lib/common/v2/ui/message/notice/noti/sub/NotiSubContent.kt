/*
 * Lists notification sub-items: an optional tips card on top, then paged rows from
 * _notiSubListPager, or TorvalixEmptyListFull when neither exists.
 */
package co.torvalix.lib.common.v2.ui.message.notice.noti.sub

import android.app.Activity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.v2.assist.NoticeActionManage
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull
import co.torvalix.lib.common.v2.ui.message.notice.noti.item.NotiSubContentItem
import co.torvalix.lib.common.v2.viewmodel.message.NotiSubViewModel

@Composable
fun NotiSubContent(viewModel: NotiSubViewModel) {
    val activity = LocalContext.current as Activity
    val pagingItems = viewModel._notiSubListPager.collectAsLazyPagingItems()
    // itemCount stays 0 until the first page loads, so without tips the empty view shows in the
    // meantime.
    if (viewModel.tips != null || pagingItems.itemCount != 0) {
        LazyColumn {
            if (viewModel.tips != null) item { TipsNotiSub(tips = viewModel.tips!!) { NoticeActionManage.handleAction(activity, viewModel.tips!!.action) } }
            items(pagingItems) { item ->
                if (item != null) {
                    // Starts true only when unread is 1, and resets when a different item fills
                    // the slot.
                    val readState = remember(item) { mutableStateOf(item.unread == 1) }
                    // The row's action runs first; readState turns false only once read calls back
                    // for that hash.
                    NotiSubContentItem(item, readState, { NoticeActionManage.handleAction(activity, it.action); viewModel.read(it.hash) { readState.value = false } }, viewModel)
                }
            }
        }
    } else
        TorvalixEmptyListFull()
}
