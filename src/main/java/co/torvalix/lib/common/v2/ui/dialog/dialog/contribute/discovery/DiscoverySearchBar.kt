/*
 * Draws a tappable search bar that holds no editable field: a magnifier icon and placeholder text
 * sit centred in a rounded, tinted strip. Any tap on the row goes to onSearchClick, so the caller
 * decides what searching opens.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.discovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

@Composable
fun DiscoverySearchBar(
    onSearchClick: () -> Unit
) {
    // Modifier order matters here. The click modifier comes before the outer padding, so the 19dp
    // side margins and 4dp vertical margins also take taps. Clip and background come after that
    // padding, so only the inset strip gets the tint with 7dp rounded corners. The last 7dp
    // padding keeps the icon away from the rounded ends.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .noneIndicationClickable { onSearchClick() }
            .padding(horizontal = 19.dp, vertical = 4.dp)
            .clip(RoundedCornerShape(7.dp))
            .background(AppColors.searchBackground())
            .padding(horizontal = 7.dp)
    ) {

        Image(
            painter = painterResource(id = R.mipmap.discovery_serach),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

        SizeBox(4)

        customTextFromResource(
            textRes = R.string.search_placeholder,
            modifier = Modifier.padding(10.dp),
            color = AppColors.placeholder(),
            fontSize = 14.sp
        )
    }
}
