/*
 * Places a spacer and then the banner for the selected discovery tab, using the same tabIndex
 * mapping as the language row.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery

import androidx.compose.runtime.Composable

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.banner.DiscoveryCaptainCallBanner
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.banner.DiscoveryContributorsBanner
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.banner.DiscoveryPatronsBanner
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

@Composable
fun DiscoveryBanner(viewModel: DiscoveryFragmentViewModel) {
    SizeBox(6)
    // 0 shows the captain call banner and 1 the contributors banner; any other value, out-of-range
    // ones included, shows the patrons banner.
    when (viewModel.tabIndex) {
        0 -> {
            DiscoveryCaptainCallBanner(viewModel)
        }
        1 -> {
            DiscoveryContributorsBanner(viewModel)
        }
        else -> {
            DiscoveryPatronsBanner(viewModel)
        }
    }
}
