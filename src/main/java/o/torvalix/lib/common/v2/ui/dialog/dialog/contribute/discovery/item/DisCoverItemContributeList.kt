/*
 * Renders the paged contribution ranking as a list with two sticky headers, a banner and an info
 * block above the entries, all built from the same view model. Each loaded entry is drawn as a
 * contribution item, and a highlighted bar with a label marks where the awarded ranks end. The
 * awarded count is read from the view model's contribute info state and falls back to 0 while that
 * state is null. Refreshing the list goes back to the view model, which invalidates the contribute
 * paging.
 */
package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.ui.item.DisCoverContributeItem
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeList
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseDiscoverPagerItemList
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoverLangRow
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoveryBanner
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.info.DisCoverItemContributeuteInfo
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoverTable
import unnamed.ColorTokens

@Composable
fun DisCoverItemContributeList(viewModel: DiscoveryFragmentViewModel) {
    val contributeInfo = viewModel.contributeInfoState
    // A second collection of the same pager that is handed to the base list; it is used only to
    // read the loaded item count and the rank of the following entry.
    val items: LazyPagingItems<DiscoverContributeList> =
        viewModel.discoverContributePagingSourceListPager.collectAsLazyPagingItems()

    BaseDiscoverPagerItemList(
        viewModel.discoverContributePagingSourceListPager,
        {
            // Passed as the base list's second argument; it calls the view model to invalidate the
            // contribute paging.
            viewModel.invalidateContributePaging()
        },
        itemContent = { index, list: DiscoverContributeList? ->
            if (list != null) {
                // Collected inside each item, so every rendered entry redraws when the awarded
                // count changes.
                val value = contributeInfo.collectAsState()
                DisCoverContributeItem(list, viewModel.currentLang)
                // Each rank at or below this count counts as awarded.
                val awardees = value.value?.patron?.awardees ?: 0
                // Show the divider after the last awarded entry
                val isLast = list.rank <= awardees && index == items.itemCount - 1
                // Example: with awardees 3 and ranks 1, 2, 3, 4, the entry ranked 3 sees a next
                // rank of 4 > 3, so the bar is drawn below it and nowhere else.
                val isNextCheck = if (index < items.itemCount - 1) {
                    // A next entry that is not loaded yet gives rank 0, which never exceeds a
                    // non-negative awardees count, so no bar is drawn here.
                    val temp = items[index + 1]?.rank ?: 0
                    temp > awardees && list.rank <= awardees
                } else {
                    // The last loaded entry is handled by isLast instead.
                    false
                }
                if (isLast || isNextCheck) {
                    // The Box centers the label over the 2 dp bar, so the pill-shaped label sits
                    // on top of the line.
                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(ColorTokens.highlightColor()),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                        }

                        // The string resource is used as a format pattern that receives the
                        // awarded count.
                        customText(
                            text = String.format(
                                stringResource(id = R.string.contribute_rank_detail_list_title_hightlight),
                                awardees
                            ),
                            modifier = Modifier
                                .background(ColorTokens.highlightColor(), RoundedCornerShape(50.dp))
                                .padding(horizontal = 36.dp, vertical = 3.dp),
                            color = ColorTokens.highlightTextColor(),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        },
        stickyHeaderContent1 = {
            DiscoverTable(viewModel = viewModel)
        },
        stickyHeaderContent2 = {
            DiscoverLangRow(viewModel = viewModel)
        },
        itemContent1 = {
            DiscoveryBanner(viewModel = viewModel)
        },
        itemContent2 = {
            DisCoverItemContributeuteInfo(viewModel)
        }
    )
}
