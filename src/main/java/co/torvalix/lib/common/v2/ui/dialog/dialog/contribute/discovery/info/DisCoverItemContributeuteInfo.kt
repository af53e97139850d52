/*
 * Renders the contribution row of the discovery screen from the view model's contribution info: a
 * start~end period on the left and, on the right, a tappable weekly pot amount. Data flows one
 * way, as the view model publishes contributeInfoState, this row reads it on each recomposition,
 * and taps go back through onContributeInfoClick.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeInfo
import co.torvalix.lib.common.v2.ui.common.TorvalixDiamond
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import unnamed.AppColors
import unnamed.TimeFormatter

/**
 * Shows the contribution period and this term's pot; nothing is drawn until the info is loaded.
 */
@Composable
fun DisCoverItemContributeuteInfo(
    viewModel: DiscoveryFragmentViewModel
) {
    val state =
        viewModel.contributeInfoState.collectAsState()
    // A null value ends composition here, so the Row below is never emitted and takes no space;
    // the !! on the next line depends on this check.
    state.value ?: return
    val discoverContributeInfo = state.value!!
    val context = LocalContext.current
    // SpaceBetween pins the period to the start and the pot group to the end. Multiplying by 1000
    // turns the second values into milliseconds for TimeFormatter (start 1,700,000 becomes
    // 1,700,000,000), and the two formatted values are joined with a tilde.
    Row(
        Modifier.fillMaxWidth()
            .padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // start and end are in seconds
        customText(
            text = "${TimeFormatter.format(
                discoverContributeInfo.start * 1000,
                TimeFormatter.defaultPattern()
            )}~${
                TimeFormatter.format(
                    discoverContributeInfo.end * 1000,
                    TimeFormatter.defaultPattern()
                )
            }",
            color = AppColors.primaryText(),
            fontSize = 17.sp
        )
        // Label, amount and arrow form a single tap target; the tap only calls
        // onContributeInfoClick and leaves what follows to the view model.
        Row(
            modifier = Modifier.noneIndicationClickable {
                viewModel.onContributeInfoClick()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customTextFromResource(
                textRes = R.string.pop_prize_label_weekly,
                color = AppColors.secondaryText(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            SizeBox(2)
            // The amount is patron.potThisTerm nested inside the contribution info, the same field
            // name the patron row reads from its own state.
            TorvalixDiamond(
                diamond = discoverContributeInfo.patron.potThisTerm
            )
            SizeBox(2)
            // A null contentDescription marks the arrow as decorative, so accessibility services
            // skip it.
            Image(
                modifier = Modifier.size(22.dp, 16.dp),
                painter = painterResource(id = R.drawable.l10_icon_arrow_right_01),
                contentDescription = null
            )
        }
    }
}
