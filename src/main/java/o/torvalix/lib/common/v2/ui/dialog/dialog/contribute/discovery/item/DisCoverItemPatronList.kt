package o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.item

import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseDiscoverPagerItemList
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoverLangRow
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.DiscoveryBanner
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.info.renderPatronInfo
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import o.torvalix.lib.common.v2.ui.dialog.dialog.contribute.scene.DiscoverTable

/**
 * Patron tab of the discovery pager. Rows come from patronPagingFlow, and invalidatePatronPaging
 * is the reload hook. Table, language row, banner and info are built from the same view model as
 * the other tabs.
 */
@Composable
fun DisCoverItemPatronList(viewModel: DiscoveryFragmentViewModel) {
    BaseDiscoverPagerItemList(
        pagingItems = viewModel.patronPagingFlow,
        invalidatePaging = { viewModel.invalidatePatronPaging() },
        onRenderPagerItem = { it -> DiscoveryPatronRow(item = it) },
        onRenderTableItem = { DiscoverTable(viewModel = viewModel) },
        onRenderLangItem = { DiscoverLangRow(viewModel = viewModel) },
        onRenderBannerItem = { DiscoveryBanner(viewModel) },
        onRenderInfo = { renderPatronInfo(viewModel = viewModel) }
    )
}
