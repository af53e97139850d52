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
    BaseDiscoverPagerItemList(
        viewModel.getCallPagingFlow(),
        { viewModel.invalidateCallPaging() },
        { index: Int, item: DiscoverCallList? ->
            if (item != null) {
                DisCoverCallItem(item, viewModel.getCurrentLang())
            }
        },
        topContent = { DiscoverTable(viewModel) },
        bottomContent = { DiscoverLangRow(viewModel) },
        bannerContent = { DiscoveryBanner(viewModel) }
    )
}
