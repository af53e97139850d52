/*
 * Draws a full-screen loading indicator: a white or black rounded square, sized from the screen
 * width, holding eight radial strokes colored from the view model. One effect passes the
 * background choice to the view model. Another attaches a LifecycleStateObserver so the countdown
 * follows start and stop, and ObserverDisposable detaches it again. The strokes are drawn only
 * while the view model's tick is above zero.
 */
package co.torvalix.lib.common.v2.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.cos
import kotlin.math.sin
import unnamed.ColorAnimationViewModel

@Composable
fun BuildFullLoading() {
    // Uses every default: dark background, the scoped view model and the current lifecycle owner.
    HibeeLoading()
}


/**
 * 颜色动画加载组件
 */
@Composable
fun HibeeLoading(
    whiteBackground: Boolean = false,
    viewModel: ColorAnimationViewModel = viewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    modifier: Modifier = Modifier
) {
    // 设置深色/浅色模式
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so this runs once when the composable enters composition and is not
        // repeated if whiteBackground changes later.
        viewModel.setDarkMode(whiteBackground)
    }

    // 使用 DisposableEffect 监听生命周期
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleStateObserver(viewModel)
        // If the lifecycle is already started, the lifecycle library delivers ON_START at once, so
        // the countdown begins without waiting for a transition.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Returned as the effect result; when lifecycleOwner changes or the composable leaves, it
        // removes the observer from this owner.
        ObserverDisposable(lifecycleOwner, observer)
    }

    // 动画控制
    val orbitPoint = 0.5
    val dotRadius = 0.32
    val rotateAngle = 45.0
    val sizeFactor = 0.16f

    // 获取屏幕宽度
    val screenWidthDp = LocalConfiguration.current.screenWidthDp

    // 主UI
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width((screenWidthDp * sizeFactor).dp)
                .aspectRatio(1f)
                .background(
                    color = if (whiteBackground)
                        Color.White
                    else
                        Color.Black,
                    shape = RoundedCornerShape(10.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Canvas(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .aspectRatio(1f)
            ) {
                val canvasSize = size.width
                val centerX = canvasSize / 2
                val centerOffsetY = centerX
                val orbitR = centerX * orbitPoint

                // 绘制动画线条
                if (viewModel.tick.value > 0) {
                    // The angle is 45° times i, so i = 1..8 covers 45° through 360°, and y is
                    // subtracted so angles turn counterclockwise on screen. With a 100 px canvas,
                    // orbitR is 25 and i = 2 gives a stroke from (50, 25) to (50, 0) of width 16.
                    for (i in 1..8) {
                        val startX = (centerX +
                                orbitR * cos(Math.toRadians(rotateAngle * i))).toFloat()
                        val startY = (centerOffsetY -
                                orbitR * sin(Math.toRadians(rotateAngle * i))).toFloat()
                        val endX = (centerX +
                                centerX * cos(Math.toRadians(rotateAngle * i))).toFloat()
                        val endY = (centerOffsetY -
                                centerX * sin(Math.toRadians(rotateAngle * i))).toFloat()

                        // 绘制线条
                        drawLine(
                            color = viewModel.colors[i - 1],
                            start = Offset(startX, startY),
                            end = Offset(endX, endY),
                            strokeWidth = (centerX * dotRadius).toFloat(),
                            cap = StrokeCap.Round
                        )
                    }
                }
            }
        }
    }
}
