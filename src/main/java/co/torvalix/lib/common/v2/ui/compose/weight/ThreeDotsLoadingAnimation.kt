/*
 * Shows a looping loading indicator built from middle-dot characters whose number rises and falls.
 * An infinite transition animates an integer count, and each recomposition draws that many dots in
 * a centered row.
 */
package co.torvalix.lib.common.v2.ui.compose.weight

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import unnamed.ColorTokens

@Composable
fun ThreeDotsLoadingAnimation(
    color: Color = ColorTokens.dotColor(),
    fontSize: TextUnit = 35.sp
) {
    // Remembered so the running animation survives recomposition instead of restarting.
    val infiniteTransition = rememberInfiniteTransition()

    // The count moves between 1 and 4 over 1000 ms, and Reverse plays it back down, so dots appear
    // one by one and then disappear; Int.VectorConverter turns the animated float into a whole
    // number.
    val dotCount by infiniteTransition.animateValue(
        initialValue = 1,
        targetValue = 4,
        typeConverter = Int.VectorConverter,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(dotCount) {
            Text(
                text = "·",
                color = color,
                fontSize = fontSize,
            )
        }
    }
}
