/*
 * Renders the trimming strip for one word's audio range. A 30dp row uses its middle third of the
 * screen width for the word's current start–stop span and puts a drag handle on each edge of that
 * span. A 5dp bar below shows the previous and next words at the same time-to-pixel scale. When a
 * handle is released, it reports its position as a signed fraction of its allowed travel. The main
 * composable turns that fraction into a new start or stop, clamps it against editorMinStart,
 * editorMaxStop and editorMinIntervalTime, and passes the range to editorAction.onRangeChanged,
 * while the handle springs back to rest.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.LocalWordEditorActionData
import kotlin.math.abs
import kotlin.math.roundToInt
import unnamed.ColorTokens
import unnamed.EditorAction

/**
 * 音轨
 */
@Composable
internal fun WordEditorAudioTrackContent(
    editorDataState: State<LocalWordEditorActionData?>,
    editorAction: EditorAction
) {
    // Nothing is drawn until editor data exists; reading the state value here also makes the strip
    // recompose whenever that data changes.
    val editorData = editorDataState.value ?: return
    val mContext = LocalContext.current
    // Raw pixel width; all pixel maths below (scale, handle travel, canvas offsets) uses it, so
    // the thirds line up only when the strip spans the full screen width.
    val screenWidth = mContext.resources.displayMetrics.widthPixels

    val editorWord = editorData.editorWord
    val editorDuration = editorWord.stop - editorWord.start
    // A zero or negative span would divide by zero or flip the sign of the scale below, so nothing
    // is drawn in that case.
    if (editorDuration <= 0) return

    val editorWidth = screenWidth / 3f // 音轨的中间宽度占屏幕的1/3
    // Pixels per time unit. Example: a 1080 px screen gives a 360 px middle; with a span of 1000
    // the scale is 0.36, so a 100-unit gap draws as 36 px.
    val durationPxScale = editorWidth / editorDuration

    // Working copies of the range edited by the handle callbacks. They start at the word's bounds,
    // and each handle clamps against the other's copy to keep the minimum gap.
    var editorStartCut = editorWord.start
    var editorStopCut = editorWord.stop

    /***
     *  当拖拽音轨完成的时候，更新音轨的范围
     */
    val draggableEnd = {
        editorAction.onRangeChanged(
            start = editorStartCut,
            stop = editorStopCut
        )
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.panelBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 30dp track is a three-part row with only the middle part filled and bordered,
        // overlaid by the two handles.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp),
            contentAlignment = Alignment.TopStart
        ) {
            //  渲染音轨的三部分

            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // 占用一段不要显示

                Spacer(
                    modifier = Modifier.weight(
                        weight = 1f
                    )
                )
                // 可编辑区域
                Spacer(
                    modifier = Modifier
                        .weight(weight = 1f)
                        .fillMaxHeight()
                        .background(ColorTokens.trackBackground)
                        .border(BorderStroke(2.dp, ColorTokens.border))
                )
                // 占用一段不要显示
                Spacer(
                    modifier = Modifier.weight(
                        weight = 1f
                    )
                )

            }

            // 左侧拖拽条
            // 设置默认的偏移量,默认的偏移量应该是在编辑区域的最左侧,中间占总宽度的1/3

            DraggableIndicateBox(
                defaultOffsetX = editorWidth,
                maxLeftOffset = (editorWord.start - editorData.editorMinStart) * durationPxScale,
                maxRightOffset = editorWidth / 2f,
                leftFlag = true
            ) { dragPercent ->
                val absDragPercent = abs(dragPercent).coerceAtMost(1f)
                // 更新编辑的音轨范围,向左则是开始向前移动,向右则是向后移动

                val tempStartCut = if (dragPercent < 0) { // 向左拖拽
                    // Dragging left by fraction p moves start back by p of the room down to
                    // editorMinStart. Example: start 5000, min 4000, p 0.5 gives 4500.
                    val offset = ((editorWord.start - editorData.editorMinStart) * absDragPercent).toLong()
                    editorWord.start - offset
                } else { // 向右拖拽
                    // Rightward travel covers half the span, which matches the handle's
                    // editorWidth/2 pixel limit. Example: span 1000, p 0.5 moves start 250 later.
                    val offset = ((editorDuration / 2) * absDragPercent).toLong()
                    editorWord.start + offset
                }

                // Keeps start no earlier than editorMinStart.
                editorStartCut = editorData.editorMinStart.coerceAtLeast(tempStartCut)
                // Keeps start at least editorMinIntervalTime before the stop cut. With stop 6000
                // and interval 200, start cannot pass 5800.
                editorStartCut = editorStartCut.coerceAtMost(editorStopCut - editorData.editorMinIntervalTime)

                // 更新音轨的范围
                draggableEnd()

            }

            // 右侧拖拽条
            DraggableIndicateBox(
                defaultOffsetX = editorWidth,
                maxLeftOffset = editorWidth / 2f,
                maxRightOffset = (editorData.editorMaxStop - editorWord.stop) * durationPxScale,
                leftFlag = false
            ) { dragPercent ->
                val absDragPercent = abs(dragPercent).coerceAtMost(1f)
                // 更新编辑的音轨范围,向左则是开始向前移动,向右则是向后移动

                val tempStopCut = if (dragPercent < 0) { // 向左拖拽
                    // This mirrors the left handle: leftward travel covers half the span, so stop
                    // can move back at most to the word's midpoint.
                    val offset = ((editorDuration / 2) * absDragPercent).toLong()
                    editorWord.stop - offset
                } else { // 向右拖拽
                    // Rightward travel scales the room up to editorMaxStop by the fraction.
                    val offset = ((editorData.editorMaxStop - editorWord.stop) * absDragPercent).toLong()
                    editorWord.stop + offset
                }
                // Stop may not pass editorMaxStop.
                editorStopCut = editorData.editorMaxStop.coerceAtMost(tempStopCut)
                // Stop must stay at least editorMinIntervalTime after the start cut, so the right
                // handle cannot cross the left one.
                editorStopCut = editorStopCut.coerceAtLeast(editorStartCut + editorData.editorMinIntervalTime)

                // 更新音轨的范围
                draggableEnd()
            }

        }

        Spacer(modifier = Modifier.size(5.dp))

        // 渲染音轨的第二遍
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .height(5.dp)) {

            // 渲染第一部分的
            run {

                // The previous word is drawn left of the middle third, with its gap to the edited
                // word kept at the same scale.
                val preWord = editorData.preWord

                if (preWord != null) {

                    val duration = preWord.stop - preWord.start
                    val space = editorWord.start - preWord.stop

                    if (duration > 0 && space >= 0) {
                        val width = duration * durationPxScale
                        // Its right edge sits at the start of the middle third minus the scaled
                        // gap. Example: screen 1080, scale 0.36, gap 100, duration 500 gives width
                        // 180 and left 360 − 36 − 180 = 144.
                        val offset = (screenWidth / 3) - space * durationPxScale - width

                        drawRoundRect(
                            color = ColorTokens.highlight,
                            topLeft = Offset(offset, 0f),
                            size = Size(width, size.height),
                            cornerRadius = CornerRadius(10F, 10F),
                            style = Fill
                        )
                    }
                }
            }
            // 渲染第三部分的布局
            run {

                val afterWord = editorData.afterWord

                if (afterWord != null) {
                    val duration = afterWord.stop - afterWord.start
                    val space = afterWord.start - editorWord.stop

                    if (duration > 0 && space >= 0) {
                        // The next word starts at the right edge of the middle third plus the
                        // scaled gap, with its width scaled from its duration.
                        val offset = (screenWidth - screenWidth / 3) + space * durationPxScale
                        drawRoundRect(
                            color = ColorTokens.highlight,
                            topLeft = Offset(offset, 0f),
                            size = Size(duration * durationPxScale, size.height),
                            cornerRadius = CornerRadius(10F, 10F),
                            style = Fill
                        )
                    }
                }

            }
            // 渲染第二部分的布局，第二部分就是平均的部分
            run {

                // This block is drawn last, so it covers any overlap from the neighbours. It
                // always fills the middle third, whatever the word's span.
                drawRoundRect(
                    color = ColorTokens.trackBackground,
                    topLeft = Offset(screenWidth / 3f, 0f),
                    size = Size(screenWidth / 3f, size.height),
                    cornerRadius = CornerRadius(10F, 10F),
                    style = Fill
                )

            }
        }
    }

}

/**
 * Draws one 20dp clip handle at an edge of the middle third of the enclosing Box. The handle
 * slides horizontally up to maxLeftOffset pixels left and maxRightOffset pixels right of its
 * resting place. On release it calls onDragEndCallback with the displacement divided by the limit
 * on that side, so the value lies in −1..1, and then returns the handle to rest.
 */
@Composable
private fun BoxScope.DraggableIndicateBox(
    defaultOffsetX: Float,
    maxLeftOffset: Float,
    maxRightOffset: Float,
    leftFlag: Boolean,
    onDragEndCallback: (Float) -> Unit
) {

    // A negative limit means the word already lies outside its allowed bounds; in that case no
    // handle is shown.
    if (
        maxLeftOffset < 0
        || maxRightOffset < 0
    ) return

    // Density converts the 20dp handle width to pixels, so offsets can be mixed with the
    // pixel-based defaultOffsetX.
    val mDensity = LocalDensity.current

    // 20dp对应的px
    val drawWidthPx = with(mDensity) {
        20.dp.toPx()
    }

    // 整体的偏移量，相对于左侧的偏移量应该是负数，向左边移动一个右侧的宽度，向右边移动一个左侧的宽度
    run {
        // This is the resting offset from the aligned edge. The start-aligned left handle moves
        // right by defaultOffsetX less its width, so its right edge meets the middle third. The
        // end-aligned right handle moves left by the same amount, so its left edge meets the other
        // boundary. With 1080 px and 20dp = 60 px, the left handle rests at 300.
        val offsetX = if (leftFlag) {
            defaultOffsetX - drawWidthPx
        } else {
            -defaultOffsetX + drawWidthPx
        }
        // This holds the live position during a drag. Deltas update it and the offset lambda reads
        // it, so dragging moves the handle without recomposing.
        val offsetXState = remember {
            mutableStateOf(offsetX)
        }

        // Drag is clamped to this band around rest, so the handle can never travel beyond either
        // limit.
        val maxDragOffset = offsetX + maxRightOffset
        val minDragOffset = offsetX - maxLeftOffset

        val dragState = rememberDraggableState {
            val newOffsetXValue = offsetXState.value + it
            offsetXState.value = newOffsetXValue.coerceIn(
                minimumValue = minDragOffset,
                maximumValue = maxDragOffset
            )
        }

        Image(
            painter = painterResource(
                id = if (leftFlag) R.drawable.m12_icon_clip_left else R.drawable.m12_icon_clip_right
            ),
            contentDescription = "",
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .align(if (leftFlag) Alignment.CenterStart else Alignment.CenterEnd)
                // 设置最小拖拽的宽度
                .widthIn(20.dp, 20.dp)
                .fillMaxHeight()
                .padding(start = if (leftFlag) 10.dp else 0.dp, end = if (leftFlag) 0.dp else 10.dp)
                .offset {
                    // Reading the state inside the offset lambda defers it to layout.
                    IntOffset(offsetXState.value.roundToInt(), 0)
                }
                .draggable(
                    state = dragState, // 拖拽状态
                    orientation = Orientation.Horizontal, // 拖拽方向
                    onDragStopped = {
                        val offsetX2 = offsetXState.value - offsetX
                        val dragPercent = if (offsetX2 < 0) {
                            // Example: with maxLeftOffset 360, a release 180 px left of rest gives
                            // −0.5. The callback maps this back to time at the same scale, so
                            // pixel position and resulting time agree.
                            offsetX2 / maxLeftOffset
                        } else {
                            offsetX2 / maxRightOffset
                        }

                        onDragEndCallback(dragPercent)

                        offsetXState.value = offsetX
                    })
        )

    }
}
