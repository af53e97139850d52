/*
 * Renders a word's example entries as tappable cards, plus a list that can fold them down to the
 * first card. Tapping a card asks WordsViewModel.onClickVideoPlay for a URL. The card stores that
 * URL in remembered state and passes it both to playRingFromUrl and to WordsPlayPauseAudio. Under
 * the entry text the card shows the translation or a loading animation, then an origin line whose
 * look and tap action depend on whether the entry has a dialog. WordsExList decides how many cards
 * to draw from the list size and a remembered expanded flag that an arrow row toggles.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.Ex
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.weight.ThreeDotsLoadingAnimation
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel

import unnamed.AppColors
import unnamed.AppUrls

/**
 * Draws one card: the play control on the left, a text column in the middle, and a thumbnail on
 * the right only when ex.dialog is set.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun WordsEx(
    ex: Ex,
    viewModel: WordsViewModel
) {
    val context = LocalContext.current

    // Keeps the latest URL across recompositions, so WordsPlayPauseAudio still gets it after the
    // click callback returns.
    var playUrl = remember {
        mutableStateOf("")
    }
    // The click on the whole row passes ex.audio and ex.hash to the view model, and the URL handed
    // to onSuccess is stored before playback starts; onError does nothing.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .background(AppColors.cardBackground, RoundedCornerShape(7.dp))
            .padding(horizontal = 13.dp, vertical = 11.dp)
            .noneIndicationClickable(
                onClick = {
                    viewModel.onClickVideoPlay(
                        false,
                        ex.audio,
                        ex.hash,
                        onSuccess = {
                            playUrl.value = it
                            viewModel.playRingFromUrl(playUrl.value)
                        },
                        onError = {})
                }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        // Reading playUrl.value here makes this row recompose whenever onSuccess stores a new URL.
        WordsPlayPauseAudio(viewModel, playUrl.value)


        Column(
            Modifier,
            Arrangement.Top,
            Alignment.Start
        ) {
            customText(ex.text, color = AppColors.textPrimary, fontSize = 15.sp)
            SizeBox(5)
            val translation = ex.translation
            // The dots appear only while the view model reports loading and this entry has no
            // translation yet; a translation that is already present is shown even during loading.
            if (viewModel.loadingState.value && translation.isNullOrEmpty()) {//翻译中
                ThreeDotsLoadingAnimation(AppColors.textSecondary)
            } else {
                if (translation.isNullOrEmpty()) {
                } else {
                    customText(translation, color = AppColors.textSecondary, fontSize = 15.sp)
                }
            }
            val origin = ex.origin
            // Without an origin the column just ends with a 7-unit gap.
            if (origin.isNullOrEmpty()) {
                SizeBox(7)
            } else {
                // With no dialog the origin is plain, collapsible text; with a dialog it becomes a
                // link to that dialog's detail page.
                if (ex.dialog == null) {
                    // Both flags are remembered per card: expandedState picks the line limit, and
                    // isShowExpanded records whether the text is cut off.
                    val expandedState = remember { mutableStateOf(false) }
                    val isShowExpanded = remember { mutableStateOf(false) }

                    Row(
                        Modifier
                            .fillMaxWidth()
                            .wrapContentSize(), Arrangement.SpaceBetween, Alignment.CenterVertically
                    ) {//默认折叠 最多显示1行
                        Text(
                            text = origin,
                            modifier = Modifier
                                .weight(1f)
                                .noneIndicationClickable(
                                    onClick = {
                                        if (expandedState.value) {
                                            // A tap on the origin text can only collapse it, never
                                            // expand it.
                                            expandedState.value = !expandedState.value
                                        }
                                    }),
                            color = AppColors.textPrimary,
                            fontSize = 11.sp,
                            maxLines = if (expandedState.value) Int.MAX_VALUE else 1,
                            onTextLayout = { textLayoutResult ->
                                isShowExpanded.value = textLayoutResult.didOverflowHeight
                            },
                            style = TextStyle(),
                        )
                        // isShowExpanded follows didOverflowHeight from the last layout. Collapsed
                        // to one line, a two-line origin overflows, so the toggle label appears.
                        // After expanding with no line limit nothing overflows, so the flag turns
                        // false and the label goes away. Tapping the origin text itself is then
                        // what collapses it.
                        if (isShowExpanded.value) {
                            Text(
                                text = stringResource(id = if (expandedState.value) R.string.ui_label_hide else R.string.ui_label_show),
                                modifier = Modifier.noneIndicationClickable(
                                    onClick = { expandedState.value = !expandedState.value }),
                                color = AppColors.textPrimary,
                                fontSize = 15.sp,
                                style = TextStyle(),
                            )
                        }
                    }
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                    customText(
                        origin,
                        color = AppColors.textLink,
                        fontSize = 11.sp,
                        modifier = Modifier.noneIndicationClickable {
                            // The link sends the dialog's hash to PageUtils.openDialogDetail.
                            PageUtils.openDialogDetail(ex.dialog?.hash ?: "")
                        }
                    )
                    SizeBox(7)
                }
            }
        }
        if (ex.dialog == null) {
        } else {
            Spacer(modifier = Modifier.weight(1f))
            SizeBox(3)
            // This branch runs only when ex.dialog is non-null. The thumbnail URL comes from
            // AppUrls.getSharedFileUrl applied to imgThumb, and tapping the image opens the same
            // detail page as the origin link.
            TorvalixRoundedImage(AppUrls.getSharedFileUrl(ex.dialog!!.imgThumb), modifier = Modifier
                .size(43.dp)
                .noneIndicationClickable {
                    PageUtils.openDialogDetail(ex.dialog?.hash ?: "")
                },
                radius = 20f
            )
            SizeBox(7)
        }
    }
}

/**
 * 例句列表
 */
@Composable
fun WordsExList(
    exLists: List<Ex>,
    viewModel: WordsViewModel
) {

    // With one entry only its card is drawn and no arrow row appears. With zero entries nothing is
    // drawn.
    return when (exLists.size) {
        1 -> {
            WordsEx(exLists[0], viewModel)
        }

        0 -> {}
        else -> {

            // The expanded flag exists only when there are two or more entries and starts false,
            // so the list first shows just the first card.
            val expandedState = remember { mutableStateOf(false) }

            // For example, with three entries the list shows one card while collapsed and all
            // three after the arrow is tapped.
            if (expandedState.value) {
                for (ex in exLists) {
                    WordsEx(ex, viewModel)
                }
            } else {
                WordsEx(exLists[0], viewModel)
            }

            // The whole padded row takes the tap that flips the flag, and the arrow image points
            // up while expanded and down while collapsed.
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = 17.dp)
                    .noneIndicationClickable(
                        onClick = {
                            expandedState.value = !expandedState.value
                        }),
                Arrangement.Center, Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(if (expandedState.value) R.mipmap.common_arrow_up_l_grey else R.mipmap.common_arrow_down_l_grey),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp, 9.dp)
                )
            }
        }
    }
}
