/*
 * Draws a horizontal pager with one card per review set from reviewSetsLiveData, and picks the
 * card content from each set's state code. Neighbouring cards shrink as they slide away from the
 * centre. An arrow lets the user jump to the first set in state 2. While a state-2 card is laid
 * out, and until the "show_start_review" key exists in the default MMKV store, its window bounds
 * are written into pagerBounds with the status-bar height removed. Three effects keep the pager
 * and the view model in step: page changes call updateCurrentIndex, observeCurrentPageChanges
 * starts once, and values from currentIndexState go through PageSelector.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card.VocabCardCompleted
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card.VocabCardLearn
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card.VocabCardNotStarted
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card.VocabCardOver
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card.VocabCardVip
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card.VocabularyCardEmpty
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.StatusBarHelper
import unnamed.cardBaseColor
import kotlin.math.absoluteValue

@Composable
fun VocabTopCard(viewModel: VocabFragmentViewModel) {

    // observeAsState yields null until the LiveData holds a value, so the first frames can draw
    // nothing.
    val data = viewModel.reviewSetsLiveData.observeAsState().value

    val context = LocalContext.current


    // A null or empty list skips the pager, the arrows and all three LaunchedEffects, because they
    // sit inside this branch.
    if (data.isNullOrEmpty().not()) {
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {

            data?.let {
                HorizontalPager(
                    count = it.size, state = viewModel.pagerState,
                    itemSpacing = 0.dp,
                    contentPadding = PaddingValues(horizontal = 32.dp)
                ) { page ->

                    Card(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth()
                            .onGloballyPositioned { coordinates ->

                                if (it[page].state == 2) {

                                    // Once this key is stored, state-2 cards stop reporting
                                    // bounds, and pagerBounds keeps its last value.
                                    if (MMKV.defaultMMKV().containsKey("show_start_review")) return@onGloballyPositioned

                                    val cardPosition = coordinates.positionInWindow()
                                    // positionInWindow counts from the window top, including the
                                    // status bar. Subtracting the bar's height moves the top below
                                    // it: a y of 300 px with a 72 px bar gives 228.
                                    val adjustedTop =
                                        cardPosition.y - StatusBarHelper.instance.getStatusBarHeight(
                                            context
                                        )
                                    val cardBounds = Rect(
                                        cardPosition.x, adjustedTop,
                                        cardPosition.x + coordinates.size.width,
                                        adjustedTop + coordinates.size.height
                                    )

                                    // This runs on every layout pass of any state-2 card, so each
                                    // positioning overwrites the previous bounds.
                                    viewModel.pagerBounds.value = cardBounds

                                }
                            }
                            .graphicsLayer {
                                // 计算从当前页面的位置到滑动切换的页面的偏移
                                val pageOffset = calculateCurrentOffsetForPage(page).absoluteValue.coerceIn(0f, 1f)
                                // The fraction is 1 minus the clamped offset. A centred page
                                // (offset 0) passes fraction 1, and an offset of 0.25 passes 0.75.
                                val scale = lerp(
                                    start = 0.85f,
                                    stop = 1f,
                                    fraction = 1f - pageOffset
                                )
                                // Using the same factor on both axes keeps the 325:211 card
                                // proportions while scaling.
                                scaleX = scale
                                scaleY = scale
                            }
                            .aspectRatio(325f / 211f),
                        shape = RoundedCornerShape(17.dp),
                        backgroundColor = contentColorFor(cardBaseColor),
                        elevation = 4.dp
                    ) {
                        // A state code not listed here leaves the card's body empty, since there
                        // is no else branch.
                        when (it[page].state) {
                            -1 -> {
                                VocabularyCardEmpty(viewModel)
                            }

                            -2 -> {
                                VocabCardOver(viewModel)
                            }

                            1 -> {
                                VocabCardCompleted(it[page], viewModel)
                            }

                            2 -> {
                                // lockedTill is treated as seconds and scaled to milliseconds to
                                // compare with the clock. A null becomes -1, giving -1000 ms,
                                // which is always in the past, so the learn card is shown.
                                if ((it[page].lockedTill ?: -1) * 1000L > System.currentTimeMillis()) {
                                    VocabCardVip(it[page], viewModel)
                                } else {
                                    VocabCardLearn(it[page], viewModel)
                                }
                            }

                            3 -> {
                                VocabCardNotStarted(it[page], viewModel)
                            }
                        }
                    }
                }

                // Index of the first set in learning state, or the first page when there is none
                val index = it.firstOrNull { set -> set.state == 2 }?.let { set -> it.indexOf(set) } ?: 0

                // The left arrow appears only when the pager is past the target index. For
                // example, with index 2 and current page 4, tapping it asks the view model to go
                // back to page 2.
                if (viewModel.pagerState.currentPage > index) {
                    Image(painter = painterResource(id = R.mipmap.common_arrow_circle_left_blue_xxl),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .size(30.dp)
                            .noneIndicationClickable {
                                viewModel.updateCurrentIndex(index)
                            })
                }
                // This mirrors the left arrow: it shows when the pager is before the target index,
                // and neither arrow shows when they are equal.
                if (viewModel.pagerState.currentPage < index) {
                    Image(painter = painterResource(id = R.mipmap.common_arrow_circle_right_blue_xxl),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(30.dp)
                            .noneIndicationClickable {
                                viewModel.updateCurrentIndex(index)
                            })
                }
            }
        }

        // Keyed on currentPage, this effect restarts on every page change and pushes the new page
        // into the view model. The launched job lives in mScope rather than in this effect's
        // scope.
        LaunchedEffect(viewModel.pagerState.currentPage) {
            viewModel.mScope.launch {
                viewModel.updateCurrentIndex(viewModel.pagerState.currentPage)
            }
        }

        // The Unit key runs this once each time the branch enters composition.
        LaunchedEffect(Unit) {
            viewModel.observeCurrentPageChanges()
        }

        // The key is the flow object itself, so collection restarts only if the view model
        // replaces it. Meanwhile, collect suspends and hands every emitted value to PageSelector.
        LaunchedEffect(viewModel.currentIndexState) {
            viewModel.currentIndexState.collect(PageSelector(viewModel))

        }

    }
}
