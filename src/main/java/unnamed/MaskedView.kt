/*
 * Draws a translucent mask over the whole area with a rounded-rectangle hole between startPoint
 * and endPoint, both in pixels, and places a guide image just under the hole. Dp and pixel values
 * are converted once per composition from the current density. The Canvas rebuilds the hole path
 * on every draw. A tap anywhere on the mask, including inside the hole, goes to onItemClick.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

@Composable
fun MaskedView(
    startPoint: Offset,
    endPoint: Offset,
    cornerRadius: Dp,
    maskColor: Color = Color.Black.copy(alpha = 0.5f),
    onItemClick: () -> Unit
) {
    // 将 Dp 转换为像素值
    val cornerRadiusPx = with(LocalDensity.current) { cornerRadius.toPx() }
    // The image is placed at the hole's bottom edge, so endPoint.y is converted from pixels to dp:
    // 600px at density 2 gives 300dp.
    val maxHeightDp = with(LocalDensity.current) { endPoint.y.toDp() }
    // The hole's horizontal midpoint, used as an absolute x offset: startPoint.x 100 and endPoint.x 300
    // give 200px, converted to dp.
    val startOffsetX = with(LocalDensity.current) { (startPoint.x + (endPoint.x - startPoint.x) / 2).toDp() }

    // The outer Box fills its parent and takes clicks through the common library's click modifier,
    // so the mask receives taps everywhere it covers.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .noneIndicationClickable(
                onClick = onItemClick
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // 确保 Box 是透明的
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
        )

        // 添加遮罩，但在矩形区域内是透明的
        Canvas(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // 创建一个圆角矩形路径作为镂空区域
            val rectPath = Path().apply {
                // The hole uses one radius for all four corners, and it assumes startPoint is the
                // top-left corner and endPoint the bottom-right one.
                addRoundRect(
                    RoundRect(
                        left = startPoint.x,
                        top = startPoint.y,
                        right = endPoint.x,
                        bottom = endPoint.y,
                        topLeftCornerRadius = CornerRadius(cornerRadiusPx),
                        topRightCornerRadius = CornerRadius(cornerRadiusPx),
                        bottomRightCornerRadius = CornerRadius(cornerRadiusPx),
                        bottomLeftCornerRadius = CornerRadius(cornerRadiusPx)
                    )
                )
            }
            // The canvas rectangle minus the hole leaves only the area around the hole, so the
            // mask never paints inside it.
            val outSidePath = Path().apply {
                addRect(size.toRect())
                op(this, rectPath, PathOperation.Difference)
            }

            // Only the outside path is filled, which leaves the hole showing whatever lies beneath
            // the mask.
            drawPath(
                path = outSidePath,
                color = maskColor
            )
        }


        // The offset places the image's top-left corner, not its centre, at the hole's midpoint x
        // and bottom y.
        Image(
            painter = painterResource(R.drawable.m12_icon_guide_up_00),
            contentDescription = null,
            modifier = Modifier
                .size(23.dp, 30.dp)
                .offset(startOffsetX, maxHeightDp)
        )
    }
}
