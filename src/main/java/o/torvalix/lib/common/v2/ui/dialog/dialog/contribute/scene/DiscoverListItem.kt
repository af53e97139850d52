/*
 * Shows the discovery screen as a horizontal pager whose page count and pager state both come from
 * the view model. Each page wraps its content in pull-to-refresh driven by the view model's
 * loading flow. A pull asks the view model to refresh its current tab. The page index then picks
 * one of three list composables, all given the same view model.
 */
package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item.DisCoverItemCallList
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item.DisCoverItemContributeList
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item.DisCoverItemPatronList
import unnamed.AppColors

@OptIn(ExperimentalPagerApi::class)
@Composable
fun DiscoverListItem(
    viewModel: DiscoveryFragmentViewModel
) {
    val pageCount = viewModel.tabTitles.size
    val pagerState = viewModel.pagerState


     HorizontalPager(
        count = pageCount,
        state = pagerState,
        modifier = Modifier.fillMaxSize()
    ) { pager ->
        val isLoading by viewModel.loading.collectAsState()
        // The spinner follows the shared loading value. The refresh callback ignores the page
        // index, so the view model alone decides which tab reloads.
        SwipeRefresh(
            state = rememberSwipeRefreshState(isLoading),
            onRefresh = {
                viewModel.refreshCurrentTab()
            },
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(AppColors.pageBackground())
            ) {

                // Index 0 shows the call list, 1 the contribute list and 2 the patron list. With
                // more than three tab titles, page 3 onward matches no branch and shows only the
                // background column.
                when (pager) {
                    0 -> {
                        DisCoverItemCallList(viewModel)
                    }

                    1 -> {
                        DisCoverItemContributeList(viewModel)
                    }

                    2 -> {
                        DisCoverItemPatronList(viewModel)
                    }
                }




            }
        }
    }

}
