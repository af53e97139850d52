package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseDiscoverPagerItemList
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoverLangRow
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoveryBanner
import co.torvalix.lib.common.ui.item.DisCoverPatronItem
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.info.DisCoverItemPatronInfo
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoverTable

/**
 * Patron tab of the discovery pager. Rows come from discoverPatronPagingSourceListPager, and
 * invalidatePatronPaging is the reload hook. Table, language row, banner and info are built
 * from the same view model as the other tabs.
 */
@Composable
fun DisCoverItemPatronList(viewModel: DiscoveryFragmentViewModel) {
    BaseDiscoverPagerItemList(
        pagingSourceListPager = viewModel.discoverPatronPagingSourceListPager,
        onRefreshClick = { viewModel.invalidatePatronPaging() },
        itemContent = { _, it -> if (it != null) DisCoverPatronItem(item = it) },
        stickyHeaderContent1 = { DiscoverTable(viewModel = viewModel) },
        stickyHeaderContent2 = { DiscoverLangRow(viewModel = viewModel) },
        itemContent1 = { DiscoveryBanner(viewModel) },
        itemContent2 = { DisCoverItemPatronInfo(viewModel = viewModel) }
    )
}
