/*
 * Renders the discovery call list as a paged lazy list by handing the view model's call pager to
 * BaseDiscoverPagerItemList, with a refresh callback that invalidates the call paging and a
 * renderer for each item. Two sticky headers are passed: the discover table, followed by the
 * banner as item content, and the language row, followed by empty item content.
 */
package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.ui.item.DisCoverCallItem
import co.torvalix.lib.common.v2.bean.base.DiscoverCallList
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseDiscoverPagerItemList
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoverLangRow
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoveryBanner
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoverTable

@Composable
fun DisCoverItemCallList(viewModel: DiscoveryFragmentViewModel) {
    // The refresh lambda calls back into the view model instead of reloading data here.
    BaseDiscoverPagerItemList(
        viewModel.discoverCallPagingSourceListPager,
        { viewModel.invalidateCallPaging() },
        { index: Int, item: DiscoverCallList? ->
            if (item != null) {
                // Null items draw nothing; each call item is rendered with the view model's
                // current language.
                DisCoverCallItem(item, viewModel.currentLang)
            }
        },
        stickyHeaderContent1 = { DiscoverTable(viewModel) },
        itemContent1 = { DiscoveryBanner(viewModel) },
        stickyHeaderContent2 = { DiscoverLangRow(viewModel) },
        itemContent2 = {}
    )
}
