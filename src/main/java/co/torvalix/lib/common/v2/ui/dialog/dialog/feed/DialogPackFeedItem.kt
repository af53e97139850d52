/*
 * Draws a 40dp square tile with 5.6dp rounded corners that shows count centred in it and runs
 * onClick when tapped.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import unnamed.ColorTokens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

@Composable
fun DialogPackReadingItemMoreContent(onClick: () -> Unit, count: Int) {
    // Padding comes before size, so the 6dp start gap lies outside the tile: the box takes 46dp of
    // width while the clipped background and the click area stay at 40dp.
    Box(modifier = Modifier
        .padding(start = 6.dp)
        .size(40.dp)
        .clip(RoundedCornerShape(5.6.dp))
        .background(ColorTokens.backgroundColor(), RoundedCornerShape(5.6.dp))
        .noneIndicationClickable(onClick = onClick), contentAlignment = Alignment.Center) {
        customText(
            text = count.toString(), fontSize = 15.sp, color = ColorTokens.textColor()
        )
    }
}
