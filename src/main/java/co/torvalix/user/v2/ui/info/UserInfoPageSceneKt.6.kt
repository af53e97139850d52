package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.ColorTokens

fun setOffsetState(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

fun setOffsetValue(state: MutableState<IntOffset>, offset: IntOffset) {
    state.value = offset
}

@Composable
fun UserInfoPageDialogRow(
    response: UserDialogNetResponse?,
    onClickItem: (UserDialogNetResponse) -> Unit,
    onLongClickDialog: (UserDialogNetResponse) -> Unit,
    onMoreClick: (UserDialogNetResponse) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.backgroundColor()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With a null response the row is still drawn, empty, with only its full-width background.
        response?.let {
            UserInfoPageDialogBoxNew(
                response = it,
                onClickItem = onClickItem,
                onLongClickDialog = onLongClickDialog,
                onMoreClick = onMoreClick,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserInfoPageLazyContent(
    selfFlag: Boolean,
    resumeStata: State<Boolean>,
    listState: LazyListState,
    modifier: Modifier,
    tabSelectedStata: State<Int>,
    userInfoContent: @Composable () -> Unit,
    pageModel: UserInfoPageViewModel,
    action : UserInfoCallback,
    feedViewModel: FeedViewModel,
    shareDialogViewModel: ShareDialogViewModel,
    onClickShootVideo: () -> Unit,
    userHash: String,
    userInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    statusBarHeight: Float,
    blockViewModel: BlockViewModel,
) {
    // Shared by the tabs and checkMediaPlayStateItem; -1 means no item is playing. Kept across
    // recompositions by remember.
    val showIndexState: MutableState<Int> = remember {
        mutableStateOf(-1)
    }
    val context = LocalContext.current
    // While the page is not resumed only an empty background is shown and no item counts as playing
    if (resumeStata.value != true) {
        Box(
            modifier =
                Modifier
                .fillMaxSize()
                .background(ColorTokens.backgroundColor())
        )
        // Reset on every paused composition, so after resume no stale index from before the pause
        // is taken as the playing item until checkMediaPlayStateItem sets one again.
        showIndexState.value = -1
        // Returning here also skips the delete dialog and the play-state check, so neither runs
        // while paused.
        return
    }
    LazyColumn(
        modifier = modifier,
        state = listState,
    ) {
        item {
            userInfoContent()
        }
        // Sticky, so the status-bar spacer stays pinned at the top while the tabs scroll beneath
        // it.
        stickyHeader {
            userInfoPageStatusSpacer(statusBarHeight)
        }
        item {
            userInfoPageTabs(
                selfFlag,
                tabSelectedStata,
                pageModel,
                showIndexState,
                action,
                feedViewModel,
                shareDialogViewModel,
                userHash,
                userInfoViewModel,
                crewViewModel,
                onClickShootVideo,
                blockViewModel
            )
        }
    }

    userInfoDeleteAffirmDialog(pageModel)

    // Runs after the list is declared and reads listState, so the playing index follows the
    // current scroll position.
    checkMediaPlayStateItem(showIndexState, listState)
}
