/*
 * Lays out children left to right and wraps to a new line when the next child, plus itemSpacing,
 * would pass the maximum width. Measurement groups the placeables into lines and records each
 * line's tallest height. Placement then walks those lines, resetting x for each line and moving y
 * down by the line height plus lineSpacing. Within a line, gravity picks top, center or bottom
 * alignment through computeAlignedOffset.
 */
package unnamed

import android.view.Gravity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 注：gravity 只控制每行内的竖直对齐，
 * 水平方向的对齐没有左右之分
 */
// region 瀑布流布局
@Composable
fun StaggeredFlow(
    modifier: Modifier = Modifier,
    itemSpacing: Dp = 0.dp,
    lineSpacing: Dp = 0.dp,
    gravity: Int = Gravity.LEFT,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints
            ): MeasureResult {
                var lineWidth = 0
                var lineHeight = 0
                var totalHeight = 0
                // toInt truncates the pixel values toward zero.
                val itemSpace = itemSpacing.toPx().toInt()
                val lineSpace = lineSpacing.toPx().toInt()

                var lineViews = mutableListOf<Placeable>()
                val allLineViews = mutableListOf<List<Placeable>>()
                val allLineHeightList = mutableListOf<Int>()

                // 遍历所有子view
                measurables.forEachIndexed { index, measurable ->
                    var placeable = measurable.measure(constraints)
                    var pWidth = placeable.width
                    var pHeight = placeable.height

                    // 加上子view后是否大于行宽
                    // 没超过最大宽度
                    val gap = if (lineViews.isEmpty()) 0 else itemSpace
                    // Example with maxWidth 300, itemSpace 10 and widths 120, 120, 100: 0+0+120
                    // fits and 120+10+120=250 fits. 250+10+100=360 does not fit, so the third
                    // child starts line two.
                    if (lineWidth + gap + pWidth <= constraints.maxWidth) {
                        lineWidth += pWidth + gap
                        lineHeight = maxOf(lineHeight, pHeight)
                        lineViews.add(placeable)
                    } else {
                        // Closing a line adds its height and one lineSpace, so spacing only falls
                        // between lines.
                        allLineHeightList.add(lineHeight)
                        allLineViews.add(lineViews)
                        totalHeight += lineHeight + lineSpace

                        lineHeight = pHeight
                        lineViews = mutableListOf(placeable)
                        lineWidth = pWidth
                    }
                    // The last child closes the open line. With no children nothing is added and
                    // the height stays 0.
                    if (index == measurables.size - 1) {
                        totalHeight += lineHeight
                        allLineHeightList.add(lineHeight)
                        allLineViews.add(lineViews)
                    }
                }
                // Width is the max constraint, however wide the lines are.
                return layout(
                    width = constraints.maxWidth,
                    height = totalHeight,
                ) {
                    var adjustLineHeight = 0
                    var adjustItemWidth = 0
                    allLineViews.forEachIndexed { i, line ->
                        lineHeight = allLineHeightList[i]
                        line.forEach { placeable ->
                            val placeHeight = placeable.height
                            val offsetY = alignCrossAxis(
                                gravity,
                                lineHeight,
                                adjustLineHeight,
                                placeHeight
                            )
                            // placeRelative mirrors x in right-to-left layouts.
                            placeable.placeRelative(x = adjustItemWidth, y = offsetY)
                            adjustItemWidth += placeable.width + itemSpace
                        }
                        adjustLineHeight += lineHeight + lineSpace
                        adjustItemWidth = 0
                    }
                }
            }
        }
    )
}

fun alignCrossAxis(gravity: Int, lineHeight: Int, offset: Int, childHeight: Int): Int {
    return computeAlignedOffset(gravity, lineHeight, offset, childHeight)
}

/**
 * Returns offset plus the child's top within its line. For lineHeight 50, child 30 and offset 100
 * it gives 110 for CENTER and 120 for BOTTOM. Only exact CENTER and BOTTOM match; any other value,
 * including the default LEFT, keeps the top edge.
 */
fun computeAlignedOffset(gravity: Int, lineHeight: Int, offset: Int, childHeight: Int): Int {
    var offsetY = offset
    when (gravity) {
        Gravity.CENTER -> {
            offsetY += (lineHeight - childHeight) / 2
        }

        Gravity.BOTTOM -> {
            offsetY = offsetY + lineHeight - childHeight
        }
    }
    return offsetY
}
// endregion
