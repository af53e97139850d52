/*
 * Shows a count next to a small icon: a 14 dp image from a drawable resource, then the number as
 * 11 sp text in the secondary text color, in a top-aligned row.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.AppColors

@Composable
fun IconAndImage(resId: Int, number: Int) {
    // A zero count emits nothing, so the 10 dp end padding vanishes too. Negative counts still
    // render, so -3 shows as "-3".
    if (number == 0) return

    Row(
        modifier = Modifier.padding(end = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // number.
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        customText(text = number.toString(), color = AppColors.secondaryText(), fontSize = 11.sp)
    }
}
