package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.common.SizeBox
import unnamed.AppColors

/**
 * Displays a blue progress bar with four segments.
 *
 * The progress is determined by the `count` parameter: the first `count` segments are filled.
 * For example, if `count` is 2, two out of four segments will be filled.
 *
 * @param count The number of filled segments. Default is 1.
 * @param modifier The modifier to apply to this layout.
 */
@Composable
fun BlueFourProgress(count: Int = 1, modifier: Modifier = Modifier) {
    FourProgress(count = count, modifier = modifier, color = AppColors.blue)
}

/**
 * Displays a progress bar with four segments, using a specified color.
 *
 * The progress is determined by the `count` parameter: the first `count` segments are filled
 * with [color], the remaining ones use the inactive color.
 *
 * @param count The number of filled segments. Default is 1.
 * @param color The color to use for filling the progress segments.
 * @param modifier The modifier to apply to this layout.
 */
@Composable
private fun FourProgress(count: Int = 1, color: Color, modifier: Modifier) {
    val filledColor = color
    val notfilledColor = AppColors.progressTrackColor()
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // The segment total of 4 is also hard-coded in the last-index check below, so both must
        // change together.
        repeat(4){
            // Segment indices run 0 to 3, so a count of 0 or less fills none and 4 or more fills
            // all, without clamping. With count = 2, indices 0 and 1 are filled.
            val isFilled = count > it
            val currentColor = if(isFilled) filledColor else notfilledColor
            // The content lambda is empty because the Surface is drawn only for its shape and
            // color.
            Surface(
                modifier = Modifier.size(8.dp, 5.dp),
                shape = RoundedCornerShape(1.dp),
                color = currentColor
            ) {}
            // Spacer only between segments, so there is no trailing gap after the last one.
            // Because the spacer is itself a Row child, spacedBy(1.dp) also adds 1.dp on each side
            // of it.
            if (it != 3)
                SizeBox(2)
        }
    }
}

/**
 * A composable function that displays a red progress bar with four segments.
 * The progress bar is used to indicate a level or degree of completion.
 *
 * @param count The number of filled segments in the progress bar.
 *              A value of 0 means no segments are filled, and 4 means all segments are filled.
 *              The default value is 1.
 * @param modifier The [Modifier] to be applied to the progress bar layout.
 */
@Composable
fun RedFourProgress(count: Int = 1, modifier: Modifier = Modifier) {
    FourProgress(count = count, modifier = modifier, color = AppColors.red)
}

/**
 * A composable function that displays a yellow progress bar with four segments.
 * The progress bar is used to indicate a level or degree of completion.
 *
 * @param count The number of filled segments in the progress bar.
 *              A value of 0 means no segments are filled, and 4 means all segments are filled.
 *              The default value is 1.
 * @param modifier The [Modifier] to be applied to the progress bar layout.
 */
@Composable
fun YellowFourProgress(count: Int = 1, modifier: Modifier = Modifier) {
    FourProgress(count = count, modifier = modifier, color = AppColors.yellow)
}
