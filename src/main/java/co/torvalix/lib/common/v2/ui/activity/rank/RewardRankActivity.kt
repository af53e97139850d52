/*
 * Shows a paged, pull-to-refresh list of supporters for the user passed in the launching intent,
 * with a back bar on top and a fixed button row at the bottom. The activity first hands the "user"
 * extra to the view model, then composes a column of top bar, weighted list area and button row.
 * The swipe indicator follows the view model's refreshingState. Both the swipe gesture and the
 * retry screens call refresh(). Content is drawn edge to edge, so the column pads itself by the
 * status bar height read from window insets.
 */
package co.torvalix.lib.common.v2.ui.activity.rank

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.base.ShadowLayout
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center.item.CaptainCallBestSupportItem
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull
import co.torvalix.lib.common.v2.ui.compose.TorvalixRefreshFull
import co.torvalix.lib.common.v2.ui.message.compose.BuildTopContent
import co.torvalix.lib.common.v2.viewmodel.rank.RewardRankViewModel

import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.google.accompanist.systemuicontroller.rememberSystemUiController

import dagger.hilt.android.AndroidEntryPoint

import unnamed.cardBackground
import unnamed.pageBackground
import unnamed.statusBarColor

@AndroidEntryPoint
class RewardRankActivity : Hilt_RewardRankActivity() {

    val tag = "RewardRankActivity"

    /**
     * Created lazily on first access and kept across configuration changes by the activity's
     * ViewModelStore, so a rotation does not reload the list.
     */
    val viewModel: RewardRankViewModel by viewModels()

    override fun onSetupCreate() {
        // Lets content draw under the system bars. The top padding from topHeight below keeps the
        // title clear of the status bar; without this call that padding would be added on top of
        // the system's own.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // When the extra is absent, onUserLoaded is never called and the view model gets no user.
        intent.getSerializableExtra("user")?.let { viewModel.onUserLoaded(it as UserInfoNetResponse) }

        setContent {
            ProvideWindowInsets {
                val systemUiController = rememberSystemUiController()
                val density = LocalDensity.current
                // Converts the status bar inset from pixels to dp, for example 72 px at density
                // 3.0 gives 24.dp of top padding.
                val topHeight =
                    with(density) { LocalWindowInsets.current.systemBars.top.toDp() }
                // Reading the collected value here makes the swipe indicator recompose whenever
                // the view model's refreshing state changes.
                val state = rememberSwipeRefreshState(isRefreshing = viewModel.refreshingState.collectAsState().value)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(pageBackground)
                        .padding(top = topHeight),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BuildTopContent(stringResource(R.string.supporters_title), onClickBack = {
                        finish()
                    })
                    // weight(1f) gives this area all height left after the top bar and the button
                    // row, which keeps the button row pinned to the bottom.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SwipeRefresh(state = state, onRefresh = {
                            viewModel.refresh()
                        }) {
                            val lazyItems = viewModel.pagingFlow.collectAsLazyPagingItems()
                            // Branch order matters. A Loading state in refresh or append wins over
                            // any Error. Once rows exist, the list stays shown while the next
                            // page loads, so the full loader appears only when there are no rows.
                            when {
                                lazyItems.loadState.refresh is LoadState.Loading -> {
                                    BuildFullLoading()
                                }
                                // Example: refresh NotLoading, append Loading and 0 rows shows the
                                // loader; with 12 rows this branch fails and the list branch below
                                // draws the rows.
                                lazyItems.loadState.append is LoadState.Loading && lazyItems.itemCount == 0 -> {
                                    BuildFullLoading()
                                }
                                lazyItems.loadState.refresh is LoadState.Error -> {
                                    TorvalixRefreshFull({
                                        viewModel.refresh()
                                    })
                                }
                                // An append failure replaces the whole list with the retry screen
                                // even when rows are loaded, and its retry reloads from the first
                                // page.
                                lazyItems.loadState.append is LoadState.Error -> {
                                    TorvalixRefreshFull({
                                        viewModel.refresh()
                                    })
                                }
                                // Refresh is always Loading, Error or NotLoading, so when none of
                                // the branches above match, this one draws the content.
                                lazyItems.loadState.refresh is LoadState.NotLoading -> {
                                    if (lazyItems.itemCount == 0)
                                        TorvalixEmptyListFull()
                                    else {
                                        LazyColumn {
                                            // Null entries are placeholders for rows not yet
                                            // loaded and are drawn as nothing; each loaded row
                                            // gets its list position along with the data.
                                            itemsIndexed(lazyItems) { index: Int, item: DiscoverPatronList? ->
                                                if (item != null) {
                                                    CaptainCallBestSupportItem(index, item)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Draws the bottom action row with a shadow offset 5.dp downward so it sits
                    // visibly above the list.
                    ShadowLayout(
                        offsetY = 5.dp
                    ) {
                        // The large bottom padding of 47.dp leaves room below the button, and the
                        // white outer background surrounds the rounded cardBackground surface.
                        CBPRow(
                            modifier = Modifier
                                .background(Color.White)
                                .fillMaxWidth()
                                .padding(horizontal = 18.dp)
                                .padding(top = 10.dp, bottom = 47.dp),
                            bgColor = cardBackground,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            radius = 11.dp,
                            onClick = {
                                this@RewardRankActivity.viewModel.showPresentDialog(this@RewardRankActivity)
                            },
                            content = {
                                TorvalixButtonItemContent()
                            }
                        )

                    }
                }
                // Keyed on Unit, this runs once when the content enters composition, not on every
                // recomposition, and sets both bar colors with dark icons to match the
                // edge-to-edge layout.
                LaunchedEffect(Unit) {
                    systemUiController.setSystemBarsColor(
                        statusBarColor,
                        darkIcons = true
                    )
                }
            }

        }
    }
}
