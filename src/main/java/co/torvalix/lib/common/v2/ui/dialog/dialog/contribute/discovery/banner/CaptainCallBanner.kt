/*
 * Shows a full-width banner with the shared title and more-detail text on the left and an
 * illustration on the right. A tap anywhere on it opens a web page for the user's native language.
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
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import unnamed.AppColors
import unnamed.AppWebNavigator

@Composable
fun DiscoveryCaptainCallBanner(viewModel: DiscoveryFragmentViewModel) {
    // The context is read here, during composition, because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.bannerBackground())
            .noneIndicationClickable {
                // nativeLang is read when the tap happens, so the page follows the value held at
                // that moment rather than the value at composition.
                AppWebNavigator.openLangPage(context, AppGlobals.userPre.nativeLang)
            }
            .padding(horizontal = 21.dp),
    ) {
        BaseDiscoveryBanner(R.string.discover_banner_captain_title)
        // The 35dp top padding counts toward the image's height, so under CenterVertically the
        // picture sits lower than the text column.
        Image(
            painter = painterResource(id = R.mipmap.banner_captaincall),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 35.dp)
                .size(171.dp, 104.dp)
        )
    }
}
