/*
 * Lays out a user page as a cover box and an info list stacked in one Box, each moved by a pixel
 * offset held in state, and switches between a folded state (cover pushed up, list near the top)
 * and an expanded state (cover fully shown, list pushed down). UserInfoScrollScene owns the offset
 * states and a NestedScrollConnection that is attached only while folded. Drags move the list by
 * the full delta and the cover by half of it, and a released drag sets topCoverFoldState from the
 * half the list stopped in. ExtendOrFoldingAnimEffect notices a fold state that differs from
 * lastFoldState and animates both offsets to that state's end values through
 * launchCoroutineProgress. While expanded, ScrollShieldStateBox lies over the lower area and
 * swallows drags, and UserInfoPageTabScrollEffect turns list scroll into a 0..1 progress for the
 * top bar and pins the tab bar below it.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * 折叠/展开动画效果
 */
@Composable
private fun ExtendOrFoldingAnimEffect(
    scope: CoroutineScope,
    foldState: State<Boolean>,
    lastFoldState: MutableState<Boolean>,
    coverOffsetHeightPxState: MutableState<Float>,
    coverMinOffsetPx: Float,
    infoOffsetHeightPxState: MutableState<Float>,
    infoOffsetMinHeightPx: Float,
    infoOffsetMaxHeightPx: Float,
    onChangeInfoOffsetHight: () -> Unit
) {
    // Remembered before the early return so the job handle survives compositions that start no
    // animation, letting a later switch cancel a run still in progress.
    val animJobState = remember { mutableStateOf<Job?>(null) }
    // Runs only when the requested fold state differs from the last one animated; the assignment
    // at the end brings them level again, so one change starts one animation. Callers set
    // lastFoldState to the opposite value to force a run even when the fold value itself stays the
    // same.
    if (foldState.value == lastFoldState.value) return
    val extendOrFoldingAnim: (Float, Float, Float, Float) -> Unit =
        fun(
            endCoverOffsetPx: Float,
            startCoverOffsetPx: Float,
            endInfoOffsetPx: Float,
            startInfoOffsetPx: Float
        ) {
            // Cancelling first means a switch made mid-animation starts from the offsets reached
            // so far instead of racing the old job.
            animJobState.value?.cancel()
            animJobState.value = scope.launch {
                val animCoverOffsetPx = endCoverOffsetPx - startCoverOffsetPx
                val animInfoOffsetPx = endInfoOffsetPx - startInfoOffsetPx
                // Progress arrives as 0, 5, ..., 95 and then 100 over about 200 ms, and each value
                // moves both offsets linearly; e.g. a cover going from -630 to 0 sits at -315 at
                // progress 50.
                launchCoroutineProgress(200L, 10L) {
                    coverOffsetHeightPxState.value =
                        startCoverOffsetPx + animCoverOffsetPx * it / 100
                    infoOffsetHeightPxState.value =
                        startInfoOffsetPx + animInfoOffsetPx * it / 100
                    onChangeInfoOffsetHight()
                }
            }
        }
    // Start values are read at composition time, so the animation begins from wherever dragging
    // left the offsets.
    val coverOffset = coverOffsetHeightPxState.value
    val infoOffset = infoOffsetHeightPxState.value
    // Folded sends the cover to its minimum offset and the list to the 52 dp offset; expanded
    // sends the cover to 0 and the list to its maximum, where the list top sits 52 dp above the
    // cover's bottom edge.
    if (foldState.value) {
        extendOrFoldingAnim(
            coverMinOffsetPx,
            coverOffset,
            infoOffsetMinHeightPx,
            infoOffset
        )
    } else {
        extendOrFoldingAnim(
            0F,
            coverOffset,
            infoOffsetMaxHeightPx,
            infoOffset
        )
    }
    lastFoldState.value = foldState.value
}

/**
 * 内容框
 */
@Composable
private fun ScrollContentBox(
    foldState: State<Boolean>,
    nestedScrollConnection: NestedScrollConnection,
    content: @Composable BoxScope.() -> Unit
) {
    // The connection is attached only while folded; when expanded the children get no
    // nested-scroll handling from it.
    val contentModifier = if (foldState.value) Modifier
        .fillMaxSize()
        .nestedScroll(nestedScrollConnection) else Modifier.fillMaxSize()
    Box(modifier = contentModifier, contentAlignment = Alignment.TopCenter, content = content)
}

/**
 * 展开状态挡板，防用户滑动
 */
@Composable
private fun ScrollShieldStateBox(
    foldState: State<Boolean>,
    topPaddingPx: Float,
    coverTipContent: @Composable BoxScope.() -> Unit
) {
    // Only the expanded state gets a shield.
    if (foldState.value) return
    // The empty delta handler still makes draggable claim vertical drags, so they never reach the
    // list underneath.
    val scrollState = rememberDraggableState {
        // scrollState -> {} | 消费其所有惯性
    }
    // Shifted down by topPaddingPx, the shield starts where the list's top sits when expanded and
    // covers everything below it; being composed last in the scene, it lies above the list.
    val touchScrollModifier = Modifier
        .fillMaxSize()
        .offset { IntOffset(x = 0, y = topPaddingPx.roundToInt()) }
        .background(color = Color.Transparent)
        .draggable(
            scrollState,
            orientation = Orientation.Vertical,
        )
    Box(modifier = touchScrollModifier, contentAlignment = Alignment.TopStart) {
        coverTipContent.invoke(this)
    }
}

/**
 * 动画切换信息tip内容
 */
@Composable
private fun UserInfoPageTabScrollEffect(
    topBarHeight: Float,
    infoOffsetState: State<Float>,
    listState: LazyListState,
    infoScrollState: MutableState<Float>,
    userInfoPageTabContent: @Composable BoxScope.() -> Unit,
    statusBarHeight: Dp,
) {
    val listFirstItemIndex = listState.firstVisibleItemIndex
    var userInfoPageHeight = -1
    // Once the first item has scrolled out, progress is full and the tab's base height is 0, so it
    // ends up pinned under the top bar.
    if (listFirstItemIndex > 0) {
        infoScrollState.value = 1.0F
        userInfoPageHeight = 0
    } else {
        // The second visible item's offset is the distance left until the first item is gone, so
        // offset/(that + offset) is the fraction of the first item scrolled; e.g. 150 scrolled
        // with the next item at 450 gives 0.25.
        val listFirstOffset = listState.firstVisibleItemScrollOffset
        val listNextItem = listState.layoutInfo.visibleItemsInfo.getOrNull(1)
        if (listNextItem != null) userInfoPageHeight = listNextItem.offset
        infoScrollState.value =
            ((listFirstOffset * 1.0F) / (userInfoPageHeight + listFirstOffset)).coerceIn(
                0.0F, 1.0F
            )
    }
    // Without a second visible item the height stays -1 and the tab is not drawn.
    if (userInfoPageHeight < 0) return
    val tempInfoOffset = userInfoPageHeight + infoOffsetState.value.roundToInt()
    // Clamping to the top bar height makes the tab follow the first item's bottom edge plus the
    // list offset until it reaches the top bar, then stick there.
    val showOffset = tempInfoOffset.coerceAtLeast(topBarHeight.roundToInt())
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(statusBarHeight)
            .offset { IntOffset(x = 0, y = showOffset) },
        contentAlignment = Alignment.TopStart
    ) {
        userInfoPageTabContent.invoke(this)
    }
}

/**
 * 用户信息场景，封面与信息可拖动，也可以展开与折叠
 */
@Composable
fun UserInfoScrollScene(
    statusBarHeight: Dp,
    topBarContent: @Composable (MutableState<Float>) -> Unit,
    topCoverTypeState: State<Int?>,
    topCoverFoldState: MutableState<Boolean>,
    topCoverContent: @Composable BoxScope.() -> Unit,
    topCoverTipContent: @Composable BoxScope.() -> Unit,
    userInfoPageTabContent: @Composable BoxScope.() -> Unit,
    userInfoPageContent: @Composable LazyListState.(Modifier) -> Unit,
    systemUiController: SystemUiController,
) {
    val listState = rememberLazyListState()
    // Receives the 0..1 progress computed in UserInfoPageTabScrollEffect and is handed to
    // topBarContent.
    val topBarScrollState = remember { mutableStateOf(0.0F) }
    val screenState = LocalContext.current.resources.displayMetrics
    val windowWidth = screenState.widthPixels
    val sceneDensity = LocalDensity.current.density
    // 像素转dp
    val convertDp4Px: (Float) -> Dp = remember(sceneDensity) {
        { px: Float -> Dp(px / sceneDensity) }
    }
    // dp转像素（按取整后的密度）
    val convertDp2Px: (Dp) -> Float = remember(sceneDensity) {
        { dp: Dp -> dp.value * sceneDensity.roundToInt() }
    }
    // convertDp2Px multiplies by the rounded density, e.g. 2.625 becomes 3 and 50 dp becomes 150
    // px, while convertDp4Px divides by the exact density.
    val topBarHeight = convertDp2Px(50.dp)
    val coverType = topCoverTypeState.value
    // This is the cover's height in pixels: 3:2 portrait from the width for every type except 2,
    // which is square; e.g. width 1080 gives 540 * 3 = 1620, with integer halving done first.
    val windowHeight =
        if (coverType != 2) (windowWidth / 2) * 3.0F else windowWidth.toFloat()
    val coverMaxHeightDp = convertDp4Px(windowHeight)
    val infoOffsetInitHeightPx = convertDp2Px(120.dp)
    // The cover's resting offset hides half of what lies above the initial list top; e.g. 1620 px
    // high with 360 px (120 dp at density 3) gives -(1620 - 360) / 2 = -630.
    val coverMinOffsetPx = 0F - ((windowHeight - infoOffsetInitHeightPx) / 2)
    val infoOffsetMinHeightPx = convertDp2Px(52.dp)
    // e.g. 1620 - 156 = 1464 at density 3.
    val infoMaxOffsetHeightPx = windowHeight - infoOffsetMinHeightPx
    // Both offsets start at the folded layout and lastFoldState starts true, so a scene opened
    // folded runs no animation, while one opened expanded animates out on first composition.
    val coverOffsetHeightPxState = remember { mutableStateOf(coverMinOffsetPx) }
    val infoOffsetHeightPxState = remember { mutableStateOf(infoOffsetInitHeightPx) }
    val infoHeadTipState = remember { mutableStateOf(true) }
    val changeInfoHeight: () -> Unit = {
        // TODO: 要切换info信息头的状态
        // TODO: 要切换系统状态栏文字颜色
    }
    // Scroll distance into the first list item that decides, after a fling, whether to snap
    // forward to item 1 or back to item 0.
    val listFlingThreshold = convertDp2Px(150.dp)
    val coroutineScope = rememberCoroutineScope()
    val lastFoldState = remember { mutableStateOf(true) }
    ExtendOrFoldingAnimEffect(
        coroutineScope,
        topCoverFoldState,
        lastFoldState,
        coverOffsetHeightPxState,
        coverMinOffsetPx,
        infoOffsetHeightPxState,
        infoOffsetMinHeightPx,
        infoMaxOffsetHeightPx,
        changeInfoHeight
    )
    // The connection is rebuilt whenever the bounds or thresholds it captures change.
    val nestedScrollConnection = remember(
        coverMinOffsetPx, infoMaxOffsetHeightPx, listFlingThreshold, topBarHeight
    ) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // If called while expanded it claims the whole vertical delta so nothing
                // underneath scrolls.
                if (!topCoverFoldState.value) return Offset(0F, available.y)
                // Only finger drags move the offsets; flings and other sources pass through to the
                // list.
                if (source != NestedScrollSource.Drag) return Offset.Zero
                if (available.y >= 0F) return Offset.Zero // 只处理向上拖动
                // Upward drags shrink the list offset before the list itself scrolls; once the
                // offset reaches 0 the list takes the drag.
                if (infoOffsetHeightPxState.value <= 0F) return Offset.Zero // 用户到底直接return
                // The cover moves half as far as the list, e.g. a 100 px upward drag lifts the
                // cover 50 px and the list 100 px, each clamped to its range.
                coverOffsetHeightPxState.value =
                    (coverOffsetHeightPxState.value + (available.y / 2)).coerceIn(
                        coverMinOffsetPx,
                        0F
                    )
                infoOffsetHeightPxState.value =
                    (infoOffsetHeightPxState.value + available.y).coerceIn(
                        0F,
                        infoMaxOffsetHeightPx
                    )
                changeInfoHeight()
                // Claiming all of available.y stops the list from also scrolling by this drag.
                return Offset(0F, available.y)
            }

            override suspend fun onPostFling(
                consumed: Velocity, available: Velocity
            ): Velocity {
                // 触摸列表用于控制展开和折叠
                if (!topCoverFoldState.value) return Velocity(available.x, available.y)
                // Acts only after the list offset has been pushed to 0 and the list still shows
                // its first item.
                if (infoOffsetHeightPxState.value > 0F) return Velocity.Zero
                if (listState.firstVisibleItemIndex != 0) return Velocity.Zero
                // consumed.y below zero means the fling scrolled the list upward; past the
                // threshold it snaps to item 1 placed just under the top bar.
                if (consumed.y < 0F) {
                    // ListView向上滚动
                    if (listState.firstVisibleItemScrollOffset <= listFlingThreshold) return Velocity.Zero
                    listState.animateScrollToItem(1, -topBarHeight.roundToInt())
                } else if (consumed.y > 0F) {
                    // ListView向下滚动
                    if (listState.firstVisibleItemScrollOffset >= listFlingThreshold) return Velocity.Zero
                    // Short of the threshold on a downward fling it returns to item 0 and runs the
                    // fold animation, which moves the list offset from 0 back to the 52 dp folded
                    // value.
                    listState.animateScrollToItem(0)
                    // topCoverFoldState is already true here, so setting lastFoldState to false is
                    // what makes ExtendOrFoldingAnimEffect see a change.
                    lastFoldState.value = false
                    topCoverFoldState.value = true
                }
                return Velocity.Zero
            }

            override fun onPostScroll(
                consumed: Offset, available: Offset, source: NestedScrollSource
            ): Offset {
                if (!topCoverFoldState.value) return Offset(0F, available.y)
                if (source != NestedScrollSource.Drag) return Offset.Zero
                // Downward leftovers reach this point only after the list has consumed what it
                // can, i.e. once it is back at its top, and they push the list and cover down.
                if (available.y <= 0F) return Offset.Zero // 只处理向下拖动
                if (infoOffsetHeightPxState.value >= infoMaxOffsetHeightPx) return Offset.Zero // 用户到底直接return
                coverOffsetHeightPxState.value =
                    (coverOffsetHeightPxState.value + (available.y / 2)).coerceIn(
                        coverMinOffsetPx,
                        0F
                    )
                infoOffsetHeightPxState.value =
                    (infoOffsetHeightPxState.value + available.y).coerceIn(
                        0F,
                        infoMaxOffsetHeightPx
                    )
                changeInfoHeight()
                return Offset(0F, available.y)
            }

            override suspend fun onPreFling(
                available: Velocity
            ): Velocity {
                // 拖动结束，自动展开或折叠
                if (!topCoverFoldState.value) return Velocity(available.x, available.y)
                // A drag released with the list offset strictly between 0 and its maximum snaps to
                // a state: at or below half the maximum it folds, otherwise it expands; e.g. with
                // a maximum of 1464, 700 folds and 800 expands.
                if (infoOffsetHeightPxState.value <= 0F) return Velocity.Zero
                if (infoOffsetHeightPxState.value >= infoMaxOffsetHeightPx) return Velocity.Zero
                if (infoOffsetHeightPxState.value <= infoMaxOffsetHeightPx / 2) {
                    // The fold value is already true in this branch; mismatching lastFoldState
                    // with the target is what starts the animation.
                    lastFoldState.value = false
                    topCoverFoldState.value = true
                } else {
                    lastFoldState.value = true
                    topCoverFoldState.value = false
                }
                // The whole velocity is reported as consumed, so the list does not fling while the
                // snap animates.
                return Velocity(available.x, available.y)
            }
        }
    }
    // Children draw in order, so the tab, top bar and shield overlay the cover and list.
    ScrollContentBox(
        foldState = topCoverFoldState, nestedScrollConnection = nestedScrollConnection
    ) {
        // **封面**
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(coverMaxHeightDp)
                .offset {
                    // The offset is read inside the offset lambda, so drag updates move the box
                    // during placement without recomposing it.
                    IntOffset(
                        x = 0, y = coverOffsetHeightPxState.value.roundToInt()
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            topCoverContent.invoke(this)
        }
        // **信息内容页**
        userInfoPageContent.invoke(
            listState,
            Modifier
                .fillMaxWidth()
                .offset {
                    IntOffset(
                        x = 0, y = infoOffsetHeightPxState.value.roundToInt()
                    )
                })
        // **页面切换栏的动画效果**
        UserInfoPageTabScrollEffect(
            topBarHeight,
            infoOffsetHeightPxState,
            listState,
            topBarScrollState,
            userInfoPageTabContent,
            statusBarHeight
        )
        // **顶部栏**
        topBarContent.invoke(topBarScrollState)
        // **展开状态下的挡板遮罩状态**
        ScrollShieldStateBox(topCoverFoldState, infoMaxOffsetHeightPx, topCoverTipContent)
    }
}

/**
 * Calls callBackPoint with integer percentages and sleeps intervalDuration between calls until
 * totalDuration has passed; for 200 and 10 it sends 0, 5, ..., 95 and then 100, 21 calls in all.
 */
private suspend fun launchCoroutineProgress(
    totalDuration: Long, intervalDuration: Long, callBackPoint: (Int) -> Unit
) {
    var curDuration = 0L
    var curProgress = 0
    while (true) {
        // Integer division truncates, e.g. 3 ms of 7 ms gives 42.
        curProgress = ((curDuration * 100) / totalDuration).toInt()
        if (curProgress <= 100) {
            callBackPoint.invoke(curProgress)
        }
        curDuration += intervalDuration
        delay(intervalDuration)
        if (curDuration >= totalDuration) {
            // The loop exits before progress can reach 100, so this final call makes sure the
            // caller always ends at its end value.
            if (curProgress < 100) callBackPoint.invoke(100)
            break
        }
    }
}
