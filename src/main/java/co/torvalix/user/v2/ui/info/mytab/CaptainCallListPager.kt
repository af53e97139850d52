/*
 * Shows a paged list of captain calls from the page model's cached flow. Refreshing invalidates
 * that paging source. Each row keeps its entry in remembered state, so a delete can hide that one
 * row by clearing the state. Taps route by status to the call detail screen, the chat screen, or
 * nothing. Long presses either log the status or ask the feed view model to delete the call.
 */
package co.torvalix.user.v2.ui.info.mytab

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.ui.activity.call.UserFeedCaptainCallItem
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import unnamed.Logger2

@Composable
fun CaptainCallListPager(pageModel: UserInfoPageViewModel, feedViewModel: FeedViewModel) {
    val context = LocalContext.current
    // The refresh lambda only invalidates the captain-call paging, so the list reloads from the
    // page model rather than being rebuilt here.
    BaseUserPagerItemList(pageModel.cachedCaptainCallFlow.collectAsLazyPagingItems(), {
        pageModel.invalidateCaptainCallPaging()
    }, { index, item ->
        val deleteData = remember(key1 = index) { mutableStateOf<CaptainCallDataNetResponse?>(item) }
        deleteData.value?.let { data ->
            UserFeedCaptainCallItem(data, onClickItem = {
                // Statuses -4, -3 and 4 open the call itself, -2 and -1 do nothing, the rest open the user's page
                when (data.status) {
                    -4, -3, 4 -> {
                        // Before opening the detail screen, logs the call's hash and language
                        // under the list's tag at error level.
                        Logger2.error(
                            "CaptainCallListPager",
                            "data.hash " + data.hash + " data.lang" + data.lang
                        )
                        PageUtils.openCaptainCallDetail(
                            context as Activity, data.hash
                        )
                    }

                    -2, -1 -> {}

                    else -> PageUtils.openChatTeam(
                        context,
                        data.user.hash,
                        data.lang
                    )
                }
            }, onLongClick = {
                // Calls with status 1, 2 or 3 are only logged, the others get deleted
                if (listOf<Int>(
                        1,
                        2,
                        3,
                    ).contains(data.status)
                ) {
                    Logger2
                        .error("CaptainCallListPager", "data.status " + data.status)
                } else {
                    // A null hash is passed as an empty string. The callback clears this row's
                    // state, which removes the row from the list on screen.
                    feedViewModel.deleteCaptainCall(context, data.hash ?: "") {
                        deleteData.value = null
                    }
                }
            })
        }

    })
}
