/*
 * Renders an hour picker and a minute picker inside a colored row and reports each pick through
 * onChange with its column index. The two pickers get equal weight on either side of the colon.
 */
package co.torvalix.lib.common.v2.ui.custom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

// onChange receives the changed column (0 = hour, 1 = minute) and its new value
@Composable
fun RowScope.HourMinWheel(
    hour: Int,
    min: Int,
    hourStartRange: Int = 0,
    minStartRange: Int = 0,
    onChange: (field: Int, value: Int) -> Unit
) {
    // Weight 209 sizes the wheel against its weighted siblings in the caller's row.
    val w = Modifier
        .weight(209f)
        .padding(horizontal = 12.dp)



    // Minutes start at minStartRange only at the lowest allowed hour: with hourStartRange 9 and
    // minStartRange 30, hour 9 allows 30–59 but hour 10 allows 0–59. Minutes are zero-padded (7
    // shows as 07), and hours are not.
    CBPRow(
        ColorTokens.wheelBackgroundColor(),
        verticalPadding = 11.dp,
        modifier = w,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            val m = Modifier.weight(1f)
            ColumnPicker(
                m,
                { it.toString() },
                hour,
                { onChange(0, it) }, IntRange(hourStartRange, 23)
            )
            customText(":", fontSize = 22.sp, color = ColorTokens.separatorColor())

            ColumnPicker(
                m,
                { if (it < 10) "0$it" else it.toString() },
                min,
                { onChange(1, it) },
                IntRange(if (hour > hourStartRange) 0 else minStartRange, 59)
            )
        }
    )
}
