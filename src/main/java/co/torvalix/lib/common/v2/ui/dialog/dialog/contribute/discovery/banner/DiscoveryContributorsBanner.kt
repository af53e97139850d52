/*
 * Draws a full-width banner row with a title at the start and a decorative diamonds image at the
 * end, and tapping anywhere on the row opens the service terms through AppWebNavigator. The
 * Context is read once from the composition and reused by the click handler.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import unnamed.AppWebNavigator
import unnamed.ColorTokens

@Composable
fun DiscoveryContributorsBanner(viewModel: DiscoveryFragmentViewModel) {
    // The Context is captured here during composition because the click lambda runs outside
    // composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.bannerBackground())
            .noneIndicationClickable {
                AppWebNavigator.openServiceTerms(context)
            }
            .padding(horizontal = 21.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseDiscoveryBanner(
            R.string.discover_banner_contributors_title
        )
        // Padding comes before size here, so the image keeps 97 by 78 dp for itself and takes 121
        // by 144 dp in the row (97+2×12, 78+2×33), and SpaceBetween pushes it to the trailing
        // edge.
        Image(
            painter = painterResource(R.mipmap.banner_diamonds),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 33.dp)
                .size(97.dp, 78.dp)
        )
    }
}
