/*
 * Builds a two-tab review screen in Compose: a tab bar with a back icon on top, and two paged
 * review lists stacked beneath it. ReviewListScene keeps one remembered Boolean that the tab bar
 * flips and that both lists read to set their horizontal offset. Both lists stay composed at all
 * times, and the inactive one is shifted one screen width to the left so that only the selected
 * one sits at offset 0. Each list draws its rows with ReviewItemContent, and a row tap passes the
 * item straight to the caller's onClickReview.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.DialogReviewNetData
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.TorvalixCoverImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewViewModel

import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls

/**
 * Draws one review row: a square cover on the left, then title and creator, then status, reviewer
 * and time on the right. The height is fixed at 60dp inside 15dp padding, and tapping anywhere in
 * the row calls onClickItem with this item.
 */
@Composable
private fun ReviewItemContent(data: DialogReviewNetData, onClickItem: (DialogReviewNetData) -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppColors.background())
            .padding(15.dp)
            .height(60.dp)
            .noneIndicationClickable { onClickItem.invoke(data) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 方形封面
        Box(
            Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(10)),
            contentAlignment = Alignment.Center
        ) {
            // The cover source depends on mediaType: 2 uses the thumbnail URL from data.hash, and
            // any other value, null included, falls back to the creator's avatar URL.
            TorvalixCoverImage(
                Modifier.size(60.dp),
                if (data.mediaType == 2) AppUrls.getThumbnailUrl(data.hash) else AppUrls.getUserAvatarUrl(data.creator)
            )
            // The audio badge appears only when mediaType is 1 and is drawn over the bottom-end
            // corner of the cover.
            if (data.mediaType == 1) {
                Image(
                    painterResource(R.drawable.l10_icon_audio_00), "",
                    Modifier
                        .padding(5.dp)
                        .size(15.dp)
                        .align(Alignment.BottomEnd)
                )
            }
        }
        Spacer(Modifier.size(10.dp))
        // The width left after the cover and spacer is split 7 to 3 between this column and the
        // right-hand one.
        Column(
            Modifier
                .weight(7f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                data.title ?: "",
                maxLines = 2,
                textAlign = TextAlign.Start,
                textStyle = AppTheme.typography.bodySmall
            )
            // This weighted spacer pushes the creator row to the bottom of the 60dp column, so the
            // title stays at the top.
            Spacer(Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                TorvalixUserAvatar(data.creator, Modifier.size(20.dp))
                Spacer(Modifier.size(5.dp))
                TorvalixVipUserName(data.creator, fontSize = 13.sp)
            }
        }
        Column(
            Modifier
                .weight(3f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null locked_at is treated as 0, so the lock icon appears only for a positive
                // value.
                if ((data.locked_at
                        ?: 0) > 0
                ) {
                    Image(
                        painterResource(R.drawable.m12_icon_review_lock),
                        "",
                        Modifier.size(15.dp)
                    )
                }
                // Status is chosen in this order: state 0 or a null recommend gives an empty
                // string, -1 gives the dislike text, and a positive value gives the like text, a
                // space and the count, so recommend 3 yields "<like> 3". A value of 0 or any other
                // negative number gives the commonly text.
                val status =
                    if (data.state == 0) "" else if (data.recommend == null) "" else if (data.recommend == -1) {
                        stringResource(R.string.review_dialog_btn_dislike)
                    } else if (((data.recommend ?: 0) > 0)) "${
                        stringResource(
                            R.string.review_dialog_btn_like
                        )
                    } ${data.recommend ?: 0}"
                    else stringResource(R.string.review_dialog_btn_commonly)
                // An empty status draws no text, so the icon, if present, stands alone in the row.
                if (!TextUtils.isEmpty(status)) {
                    customText(
                        status,
                        textStyle = AppTheme.typography.bodySmall
                    )
                }
            }
            Spacer(Modifier.weight(1f))
            // The reviewer row is drawn only when localReviewerUserData returns a non-null user.
            // Here the name comes before the avatar, the reverse of the creator row.
            data.localReviewerUserData()?.let { user ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TorvalixVipUserName(user, fontSize = 11.sp)
                    Spacer(Modifier.size(3.dp))
                    TorvalixUserAvatar(user, Modifier.size(15.dp))
                }
            }
            // Together with the spacer above the reviewer row, this spacer splits the leftover
            // height evenly, centring the reviewer between the status and the time.
            Spacer(Modifier.weight(1f))
            // listed_at is in seconds, as formatRelativeTime takes it. A null value falls back to 0.
            customText(
                StringUtils.formatRelativeTime(
                    LocalContext.current, data.listed_at ?: 0
                ),
                color = AppColors.secondary(),
                textStyle = AppTheme.typography.bodySmall
            )
        }

    }
}

/**
 * 审查列表（待审查、已审查）
 */
@Composable
private fun ReviewListContent(
    modifier: Modifier,
    items: LazyPagingItems<DialogReviewNetData>,
    onClickItem: (DialogReviewNetData) -> Unit,
) {
    // Rows are delegated to TorvalixLazyColumnScene, and a null item, such as a paging
    // placeholder, draws nothing.
    TorvalixLazyColumnScene(
        modifier = modifier,
        pagingItems = items
    ) { itemData ->
        itemData?.let { data ->
            ReviewItemContent(data, onClickItem)
        }
    }
}


/**
 * 审查主场景（提供tab切换功能）
 */
@Composable
fun ReviewListScene(
    onClickClose: () -> Unit,
    onClickReview: (DialogReviewNetData) -> Unit,
    dataViewModel: DialogReviewViewModel = viewModel()
) {
    // True means the waiting tab is selected and false means the checked tab. The value survives
    // recomposition but is not saved across configuration changes.
    val tabBarState = remember {
        mutableStateOf(true)
    }
    // The width is in pixels because the offset lambda below takes an IntOffset in pixels, not dp.
    val sceneWidth = LocalContext.current.resources.displayMetrics.widthPixels
    Column(
        Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReviewTabBarContent(onClickClose, tabBarState)
        // Both lists share the same top-start origin in this Box, so horizontal offset alone
        // decides which one is visible.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // With a screen width of 1080px, this list sits at x 0 when the waiting tab is
            // selected and at x -1080 otherwise, fully off the left edge.
            ReviewListContent(
                Modifier
                    .fillMaxWidth()
                    .offset {
                        IntOffset(if (tabBarState.value) 0 else -sceneWidth, 0)
                    },
                dataViewModel.waitListPagingData.collectAsLazyPagingItems(),
                onClickReview
            )
            // This list mirrors the first: it is at -sceneWidth while tabBarState is true and at 0
            // once the checked tab is chosen.
            ReviewListContent(
                Modifier
                    .fillMaxWidth()
                    .offset {
                        IntOffset(if (tabBarState.value) -sceneWidth else 0, 0)
                    },
                dataViewModel.checkListPagingData.collectAsLazyPagingItems(),
                onClickReview
            )
        }
    }
}


/**
 * 审查列表tabbar
 */
@Composable
private fun ReviewTabBarContent(onClickClose: () -> Unit, tabBarState: MutableState<Boolean>) {
    // The bar is laid out as a 50dp back icon, two tabs of equal weight, and a trailing 50dp
    // spacer that balances the icon so the tabs stay centred.
    Row(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(AppColors.background()),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The click modifier comes before the padding, so the whole 50dp square responds to taps
        // while the icon draws in the inner 20dp.
        Image(
            painterResource(R.drawable.l10_icon_back_left_01),
            "onBack",
            Modifier
                .size(50.dp)
                .noneIndicationClickable { onClickClose.invoke() }
                .padding(15.dp)
        )
        // The two tabs get opposite selection flags from the same state, so exactly one tab shows
        // as selected at any time.
        TabBarBox(tabBarState.value, R.string.review_tab_waiting) { // 待审查
            tabBarState.value = true
        }
        TabBarBox(!tabBarState.value, R.string.review_tab_checked) { // 已审查
            tabBarState.value = false
        }
        Spacer(modifier = Modifier.size(50.dp))
    }
}

/**
 * An extension on RowScope so that weight(1f) can split the bar evenly between the tabs. A
 * selected tab gets the selected colour and a 30 by 2dp underline at its bottom centre, and an
 * unselected tab gets the secondary colour with no underline.
 */
@Composable
private fun RowScope.TabBarBox(selectedFlag: Boolean, titleRId: Int, onClickItem: () -> Unit) {
    Box(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .noneIndicationClickable {
                onClickItem.invoke()
            },
        contentAlignment = Alignment.Center
    ) {
        customText(
            stringResource(titleRId),
            color = if (selectedFlag) {
                AppColors.selected()
            } else {
                AppColors.secondary()
            },
            textStyle = AppTheme.typography.bodyLarge
        )
        if (selectedFlag) {
            Box(
                Modifier
                    .size(30.dp, 2.dp)
                    .background(AppColors.selected())
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
