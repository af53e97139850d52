/*
 * Draws a full-width banner row with a supporters title at the start and a patrons image at the
 * end, and tapping anywhere on the row opens account help through AppWebNavigator. The Context
 * comes from the composition and is reused by the click handler.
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
fun DiscoveryPatronsBanner(viewModel: DiscoveryFragmentViewModel) {
    // Read during composition so the non-composable click lambda can use it later.
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.bannerBackground())
            .noneIndicationClickable {
                AppWebNavigator.openAccountHelp(context)
            }
            .padding(horizontal = 21.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BaseDiscoveryBanner(
            R.string.discover_banner_supporters_title
        )
        // Size comes before padding, so the 9 dp top inset is taken from inside the 145 by 135 dp
        // box, leaving 145 by 126 dp for the picture. The null contentDescription marks it as
        // decorative for accessibility.
        Image(
            painter = painterResource(R.mipmap.banner_patrons),
            contentDescription = null,
            modifier = Modifier
                .size(145.dp, 135.dp)
                .padding(top = 9.dp)
        )
    }
}
