/*
 * Renders the patron summary row of the discovery screen from the view model's patronInfoState: a
 * left column with the current-term pot and the accumulated total, and a button at the end that
 * calls openParton. It follows the same pattern as the contribution row, recomposing on each new
 * state value and emitting nothing while that value is null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.Parton
import co.torvalix.lib.common.v2.ui.common.TorvalixDiamond
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel
import unnamed.AppColors

/**
 * Shows the patron balance and accumulated total next to the patron button;
 * nothing is drawn until the info is loaded.
 */
@Composable
fun DisCoverItemPatronInfo(
    viewModel: DiscoveryFragmentViewModel
) {
    val state =
        viewModel.patronInfoState.collectAsState()
    // collectAsState recomposes this function on every new patron info value; returning on null
    // means the !! below cannot throw.
    state.value ?: return
    val patronInfo = state.value!!
    // Top alignment lines the button up with the balance label instead of centering it against the
    // taller three-line column.
    Row(
        Modifier.fillMaxWidth()
            .padding(18.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            customTextFromResource(
                textRes = R.string.discover_patrons_label_balance,
                color = AppColors.secondaryText(),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )

            SizeBox(2)

            // The balance label is paired with potThisTerm, while potTotal goes to the accumulated
            // line below.
            TorvalixDiamond(
                diamond = patronInfo.potThisTerm
            )

            SizeBox(2)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                customTextFromResource(
                    textRes = R.string.discover_patrons_label_accumulated,
                    color = AppColors.mutedText(),
                    fontSize = 13.sp
                )
                // potTotal is passed through StringUtils.formatNumber as plain text, unlike the
                // balance, which goes through TorvalixDiamond.
                customText(
                    text = StringUtils.formatNumber(patronInfo.potTotal),
                    color = AppColors.mutedText(),
                    fontSize = 13.sp
                )
            }

        }
        // Modifier order matters: clip and the shaped background come first, so the pill is
        // rounded, and padding comes after the click handler, so the whole padded 30 by 13 dp area
        // is tappable and filled.
        customTextFromResource(
            textRes = R.string.discover_patrons_btn_patron,
            color = AppColors.buttonText(),
            fontSize = 15.sp,

            modifier =
            Modifier.clip(RoundedCornerShape(9.dp))
                .background(AppColors.buttonBackground(), RoundedCornerShape(9.dp))
                .noneIndicationClickable {
                    // The button holds no navigation itself; it only hands the tap to the view
                    // model.
                    viewModel.openParton()
                }
                .padding(horizontal = 30.dp, vertical = 13.dp)

        )


    }
}
