/*
 * Shows the paged list of users the current user has visited, with a tips header and a per-row
 * toggle for hiding that visit. Items come from the view model's paging flow; an empty result
 * shows the tips above an empty-list placeholder, otherwise a lazy column lists a header and then
 * one row per visitor. VIP users flip a row's hidden flag locally and send it to the view model,
 * while other users get the VIP dialog instead.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyList
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import unnamed.AppColors

@Composable
fun IVisited(
    viewModel: VisitorsViewModel = viewModel(),
    showVipDialog: (position: Int) -> Unit,
    isVip: Boolean,
    modifier: Modifier = Modifier,
) {
    val iVisits = viewModel.iVisitorsFlow.collectAsLazyPagingItems()
    // itemCount is also 0 before the first page has loaded, so this branch can show briefly.
    if (iVisits.itemCount == 0) {
        IVisitedTopTips(viewModel)
        TorvalixEmptyList(Modifier.fillMaxSize())
    } else {
        LazyColumn(
            modifier = modifier.fillMaxWidth()
        ) {
            item {
                Surface(modifier = Modifier.fillMaxWidth(), color = AppColors.b1()) {
                    IVisitedTopTips(viewModel)
                }
            }
            // Paging yields null for placeholder slots, which render nothing here.
            items(iVisits) { user ->
                user?.let {
                    // Hidden state is reset whenever the visitor's hash changes
                    val status = remember(it.user.hash) { mutableStateOf(it.hidden) }
                    IVisitedItem(
                        imgThumb = it.user.imgThumb,
                        hash = it.user.hash,
                        vip = it.user.vip,
                        name = it.user.name ?: "",
                        hidden = status,
                        country = it.user.country,
                        langsNative = it.user.langsNative,
                        onEleClick = {
                            if (isVip) {
                                // Only 0 and 1 are flipped; any other value is left as is but
                                // still sent below.
                                when (status.value) {
                                    0 -> {
                                        status.value = 1
                                    }

                                    1 -> {
                                        status.value = 0
                                    }
                                }
                                // Runs after the flip, so status 0 sends hideMyVisit(hash, 1).
                                viewModel.hideMyVisit(it.user.hash, status.value)
                            } else {
                                // Non-VIP taps leave the row's state untouched.
                                showVipDialog(1)
                            }

                        },
                        gHearts = it.user.gHearts,
                    )
                }


            }
        }
    }

}
