/*
 * Lays out the text half of a discovery banner: a bold title from the given string resource,
 * stacked above a fixed more-detail label with a small arrow after it. Nothing here reacts to
 * taps, so callers place it beside their own artwork and handle clicks themselves.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery.banner

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.AppColors

@Composable
fun BaseDiscoveryBanner(@StringRes title: Int) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A maxLines of 999 lets a long title wrap over as many lines as it needs instead of being
        // cut off, with 28sp line spacing for the 22sp text.
        customTextFromResource(
            textRes = title,
            color = AppColors.primaryText(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 999,
            lineHeight = 28.sp
        )
        SizeBox(14)
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            customTextFromResource(
                textRes = R.string.ui_more_detail,
                color = AppColors.primaryText(),
                fontSize = 15.sp,
            )
            // Because the arrow comes after the label in the Row, it trails the text; its 6 by 10
            // dp size is taller than it is wide.
            Image(
                painter = painterResource(id = R.mipmap.common_arrow_right_xs_white),
                contentDescription = null,
                modifier = Modifier.size(6.dp, 10.dp)
            )
        }
    }
}
