/*
 * Provides two small badge indicators tinted with the tip dot color: a pill that shows a capped
 * count, and a plain 4dp dot.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AppColors
import unnamed.AppTheme

/**
 * <pre>
 *    desc   : 显示数量
 *    extend :
 *      max   : 最大限制
 * </pre>
 */
@Composable
fun TorvalixTipCountDotBox(dotCount: Int, max: Int = 10) {
    // Width grows from 16 to 56dp with the text while height stays at 16dp. The 50 percent corners
    // make it a circle at minimum width and a pill when wider.
    val rowModifier = Modifier
        .widthIn(16.dp, 56.dp)
        .heightIn(16.dp, 16.dp)
        .background(AppColors.tipDotColor(), shape = RoundedCornerShape(50))
        .padding(2.dp, 0.dp, 2.dp, 0.dp)
    Box(modifier = rowModifier, contentAlignment = Alignment.TopCenter) {
        // Counts below max show as they are, and the rest show max - 1 with a plus. With max 10, a
        // count of 9 shows "9", while 10 or 25 show "9+".
        customText(
            text = if (dotCount < max) {
                "$dotCount"
            } else {
                "${max - 1}+"
            },
            color = AppColors.tipTextColor(),
            textStyle = AppTheme.typography().bodySmall
        )
    }
}


@Composable
fun TorvalixTipDotBox(modifier: Modifier = Modifier) {
    Spacer(
        modifier
            .size(4.dp)
            .background(AppColors.tipDotColor(), shape = RoundedCornerShape(50))
    )
}
