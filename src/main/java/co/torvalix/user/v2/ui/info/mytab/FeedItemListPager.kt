/*
 * Shows a user's feed as a paged list inside BaseUserPagerItemList, using the pages that
 * pageModel.pagingDataState supplies. Each non-null item becomes a UserFeedRow that gets its item
 * and a mute flag as Compose state. The first row also gets a header: a divider and a short
 * vertical line. The mute flag is seeded from VolumeManager.muted, and any row can toggle it and
 * write it back there. When the list is empty, it shows a placeholder whose click runs
 * onClickShootVideo.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.ui.info.UserFeedRow
import co.torvalix.user.v2.ui.info.BuildEmptyByDynamic
import co.torvalix.user.v2.ui.info.UserInfoCallback

import unnamed.ColorTokens
import unnamed.VolumeManager

/**
 * Apart from building the header and the mute toggle, the function only routes its view models,
 * userHash and callbacks into BaseUserPagerItemList and each UserFeedRow.
 */
@Composable
fun FeedItemListPager(
    pageModel: UserInfoPageViewModel,
    selfFlag: Boolean,
    showIndexState: State<Int>,
    action: UserInfoCallback,
    feedViewModel: FeedViewModel,
    shareDialogViewModel: ShareDialogViewModel,
    userHash: String,
    userInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    onClickShootVideo: () -> Unit
) {
    // collectAsLazyPagingItems runs during composition, so the list follows pagingDataState as new
    // pages arrive. The refresh action asks pageModel to invalidate the feed rather than reloading
    // the items directly.
    BaseUserPagerItemList<UserFeedNetResponse>(
        item = pageModel.pagingDataState.collectAsLazyPagingItems(),
        onRefreshClick = {
            pageModel.invalidateFeed()
        },
        itemContent = { index, item ->
            val feedItem = remember(index) { mutableStateOf<UserFeedNetResponse?>(item) }
            val muteFlag = remember { mutableStateOf(VolumeManager.muted) }
            if (feedItem.value != null) {
                // The header sits inside the null check, so it appears only when the item at index
                // 0 is present.
                if (index == 0) {
                    // The header column has a white background, so it stays opaque no matter what
                    // is behind the list.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Divider()
                        // A 1 dp wide, 32 dp tall strip filled with the divider color, inset 25.63
                        // dp from the start edge, draws a short vertical line below the divider.
                        Spacer(
                            modifier = Modifier
                                .padding(start = 25.63.dp)
                                .height(32.dp)
                                .width(1.dp)
                                .background(ColorTokens.dividerColor)
                        )
                    }
                }
                // The row receives the feedItem and muteFlag state objects, not their values, so
                // it reads current values. Its trailing lambda is the mute toggle.
                UserFeedRow(
                    selfFlag,
                    index,
                    showIndexState,
                    feedItem,
                    action,
                    feedViewModel,
                    shareDialogViewModel,
                    pageModel,
                    userHash,
                    userInfoViewModel,
                    crewViewModel,
                    muteFlag
                ) {
                    // Flip this row's own flag first, then store it in VolumeManager.muted. Rows composed
                    // later start from the stored value, while rows already on screen keep their
                    // own remembered flag until recomposed from scratch.
                    muteFlag.value = !muteFlag.value
                    VolumeManager.muted = muteFlag.value
                }
            }
        },
        emptyContext = {
            BuildEmptyByDynamic(
                onClickItem = onClickShootVideo,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.pageBackground)
            )
        }
    )
}
