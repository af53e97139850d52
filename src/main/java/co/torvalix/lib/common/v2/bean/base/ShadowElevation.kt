/*
 * Draws a tinted, blurred shadow behind any composable content. ShadowLayout pads its modifier by
 * a ShadowElevation, attaches drawColoredShadow to paint the shadow, and then hosts the content in
 * a transparent, square, flat Card. ShadowElevation holds per-side insets and ShadowShape holds
 * per-corner radii, and each has helpers that set one side or corner and leave the rest at zero.
 */
package co.torvalix.lib.common.v2.bean.base

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.nativePaint
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R

/**
 * The shape value becomes the blur radius. Because roundedRect is passed as true, the corners are
 * always half the content height, so shape 10.dp gives a 10dp blur rather than 10dp corners.
 */
@Composable
fun ShadowLayout(
    modifier: Modifier = Modifier,
    shadowColor: Color = colorResource(id = R.color.color_d3dbf9),
    elevation: ShadowElevation = ShadowElevation(),
    shape: Dp = 10.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    alpha: Float = 0.5f,
    content: @Composable () -> Unit,
) {
    // Padding comes before drawBehind, so the shadow is drawn over the inner area and its blur and
    // offset spill into the padded margin.
    val m = modifier
        .padding(elevation.start, elevation.top, elevation.end, elevation.bottom)
        .drawColoredShadow(
            color = shadowColor,
            alpha = alpha,
            borderRadius = shape,
            shadowRadius = shape,
            offsetX = offsetX,
            offsetY = offsetY,
            roundedRect = true
        )
    // The Card adds no fill, shadow or rounding, so the custom shadow is the only decoration.
    Card(
        modifier = m,
        shape = RoundedCornerShape(0.dp),
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        content = content
    )
}

data class ShadowElevation(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp
) {
    companion object {
        fun default() = ShadowElevation()
        fun horizontal(horizontal: Dp) =
            ShadowElevation(start = horizontal, end = horizontal)

        fun vertical(vertical: Dp) =
            ShadowElevation(top = vertical, bottom = vertical)

        fun top(top: Dp) =
            ShadowElevation(top = top)

        fun start(start: Dp) =
            ShadowElevation(start = start)

        fun end(end: Dp) =
            ShadowElevation(end = end)

        fun bottom(bottom: Dp) =
            ShadowElevation(bottom = bottom)
    }
}

/**
 * Builds a value from the argument alone; for example, all(4.dp) gives 4dp on every side.
 */
fun ShadowElevation.all(value: Dp = 0.dp) = ShadowElevation(value, value, value, value)

/**
 * Puts horizontal on start and end and vertical on top and bottom, so padding(8.dp, 2.dp) gives
 * (8, 2, 8, 2).
 */
@Stable
fun ShadowElevation.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) =
    ShadowElevation(horizontal, vertical, horizontal, vertical)

data class ShadowShape(
    val topStart: Dp = 0.dp,
    val topEnd: Dp = 0.dp,
    val bottomStart: Dp = 0.dp,
    val bottomEnd: Dp = 0.dp
) {

    constructor(shape: Dp) :
            this(
                topStart = shape,
                topEnd = shape,
                bottomStart = shape,
                bottomEnd = shape
            )

    // Start sets both top corners and end sets both bottom corners, so ShadowShape(4.dp, 8.dp)
    // gives 4dp top radii and 8dp bottom radii.
    constructor(start: Dp, end: Dp) :
            this(
                topStart = start,
                topEnd = start,
                bottomStart = end,
                bottomEnd = end
            )

    companion object {
        fun default() = ShadowShape()

        fun topLeft(topLeft: Dp) =
            ShadowShape(topStart = topLeft)

        fun topRight(topRight: Dp) =
            ShadowShape(topEnd = topRight)

        fun bottomLeft(bottomLeft: Dp) =
            ShadowShape(bottomStart = bottomLeft)

        fun bottomRight(bottomRight: Dp) =
            ShadowShape(bottomEnd = bottomRight)
    }

}

fun ShadowShape.all(value: Dp = 0.dp) = ShadowShape(value, value, value, value)

/**
 * The positional arguments give topStart and bottomStart the start value and topEnd and bottomEnd
 * the end value.
 */
fun ShadowShape.padding(start: Dp = 0.dp, end: Dp = 0.dp) = ShadowShape(start, end, start, end)

// Draws a shadow behind the content using the shadow layer of a transparent paint.
fun Modifier.drawColoredShadow(
    color: Color,
    alpha: Float = 0.2f,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    roundedRect: Boolean = true,
) = this.drawBehind {
    // The alpha argument replaces the color's own alpha and applies only to the shadow.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val customShadow = Paint()
        .apply { this.color = Color.Transparent }
    customShadow.nativePaint.apply {
        // Alpha 0 keeps the rectangle fill invisible, so only its shadow layer shows.
        this.setARGB(0, color.red.toInt(), color.green.toInt(), color.blue.toInt())
        this.setShadowLayer(
            /* radius = */ shadowRadius.toPx(),
            /* dx = */ offsetX.toPx(),
            /* dy = */ offsetY.toPx(),
            /* shadowColor = */ shadowColor
        )
    }

    // With roundedRect set, a 48px-tall area gets 24px radii, which makes a pill shape; otherwise
    // borderRadius is used.
    this.drawContext.canvas.drawRoundRect(
        left = 0f,
        top = 0f,
        right = this.size.width,
        bottom = this.size.height,
        radiusX = if (roundedRect) (this.size.height) / 2 else borderRadius.toPx(),
        radiusY = if (roundedRect) (this.size.height) / 2 else borderRadius.toPx(),
        paint = customShadow
    )
}
