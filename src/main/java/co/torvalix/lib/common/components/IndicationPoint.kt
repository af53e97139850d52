/*
 * Draws a horizontal row of small circles, one for each index from 0 up to allCount. The circle at
 * currentIndex gets selectColor and every other circle gets unselectColor.
 */
package co.torvalix.lib.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens

@Composable
fun IndicationPoint(
    // 当前选择
    currentIndex: Int,
    // 有几个点
    allCount: Int,
    // 选择颜色,
    selectColor: Color = ColorTokens.indicatorSelected(),
    // 未选择色
    unselectColor: Color =ColorTokens.indicatorUnselected(),
){
    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,) {
        // A zero or negative allCount draws nothing. A currentIndex outside 0 until allCount
        // leaves every circle unselected.
        repeat(allCount){
            Surface(
                modifier = Modifier.size(7.14f.dp),
                shape = CircleShape,
                color = if (currentIndex == it) {
                    selectColor
                } else {
                    unselectColor
                },
                content = {}
            )
            // The spacer follows every circle, including the last, so the row ends with 13 dp of
            // trailing space. For example, 3 circles take 3 × 7.14 + 3 × 13 = 60.42 dp.
            Spacer(modifier = Modifier.width(13.dp))
        }
    }
}
