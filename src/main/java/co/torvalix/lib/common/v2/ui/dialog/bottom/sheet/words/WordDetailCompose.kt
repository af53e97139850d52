/*
 * Renders a word-detail sheet that reads its word data from WordsViewModel and shows a full
 * loading view until that data is non-null. Once data exists, a LazyColumn lays out a pinned
 * header, then pronunciation rows, phrase definitions, grouped collocations and a closing spacer,
 * with sections driven by the data's lists. The header holds a drag handle, the word and either a
 * review toggle or a mastery badge. The review toggle keeps a local flag that is reset from the
 * data whenever a new data object arrives and is flipped through the view model's changeViewStatus
 * callback.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.aq.card.TopRightColorSay
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.BuildFullLoading
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel

import unnamed.ColorTokens
import unnamed.ContextHelper

/**
 * The opt-in is needed because the list header uses stickyHeader, which Compose Foundation marks
 * as experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun WordDetailCompose(
    viewModel: WordsViewModel,
    onCloseClick: () -> Unit
) {
    // Read through a property delegate, so every access to responseData reads the current state
    // value, and a change to it recomposes this function.
    val responseData by viewModel.wordsData


    val gatherOriginVoiceState = remember { mutableStateOf(false) }

    // Keyed on responseData, so each new data object rebuilds the flag from prioritized: 1 gives
    // true, while any other value or null data gives false. A locally toggled value is lost when
    // the next data object arrives.
    val isReview = remember(responseData) { mutableStateOf((responseData?.prioritized ?: 0) == 1) }


    // Written from onSizeChanged on the header's badge box, converted from pixels to dp with the
    // current density.
    var height by remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    val context = LocalContext.current
    // Both this call and setScope below run on every recomposition, not just the first.
    // rememberCoroutineScope returns the same scope for as long as this composition lives, so the
    // view model keeps receiving the same instance.
    ContextHelper.prepare(context)
    val scope  = rememberCoroutineScope()
    viewModel.setScope(scope)


    // animateContentSize animates the height change when the content switches from the loading
    // view to the full list.
    Box(
        Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .animateContentSize()
    ) {
    // Until the view model supplies data, only the loading view is shown and none of the list
    // below is built.
    if (responseData == null) {
        BuildFullLoading()
    } else {
        Column(
            Modifier
                .fillMaxSize()
                .background(
                    Color.Transparent,
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                )
        ) {
            Box(Modifier) {


                // The scroll state comes from the view model rather than from
                // rememberLazyListState, so it is read from there on every composition.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .fillMaxWidth()
                        .background(
                            Color.White,
                            RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp,
                                bottomStart = 0.dp,
                                bottomEnd = 0.dp
                            )
                        ),
                    state = viewModel.getListState().value,
                ) {
                    // The sticky header stays pinned at the top while the word content scrolls
                    // beneath it.
                    stickyHeader {


                        Column(
                            Modifier
                                .fillMaxWidth()
                                .background(ColorTokens.headerBackground())
                        ) {
                            SizeBox(15)
                            Row(
                                Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // An empty 33 by 4 dp pill, clipped and filled with the same
                                // rounded shape, serving as the sheet's drag handle.
                                Row(
                                    Modifier
                                        .size(33.dp, 4.dp)
                                        .clip(RoundedCornerShape(25.dp))
                                        .background(
                                            ColorTokens.handleColor(),
                                            RoundedCornerShape(25.dp)
                                        )
                                ) {
                                }
                            }
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .background(
                                        Color.White,
                                        shape = RoundedCornerShape(
                                            topStart = 16.dp,
                                            topEnd = 16.dp,
                                            bottomStart = 0.dp,
                                            bottomEnd = 0.dp
                                        )
                                    )
                                    .padding(horizontal = 25.dp)
                                    .padding(top = 24.dp, bottom = 27.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // Falls back to an empty string when the data carries no word.
                                customText(
                                    text = responseData?.word ?: "",
                                    color = ColorTokens.wordTextColor(),
                                    fontSize = 22.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Box(modifier = Modifier.onSizeChanged {
                                    height = with(density) {
                                        it.height.toDp()
                                    }
                                }, contentAlignment = Alignment.TopStart) {
                                    // Mastery chooses the badge: 0 (or missing) shows the review
                                    // toggle, a positive value shows TopRightColorSay with mastery
                                    // and expiring, and a negative value, for example -1, matches
                                    // neither branch and leaves the box empty.
                                    val mastery: Int = responseData?.mastery ?: 0
                                    if (mastery == 0) {
                                        val drawable =
                                            if (isReview.value) {
                                                R.mipmap.common_check_circle_s_purple
                                            } else {
                                                R.mipmap.common_add_circle_s_purple
                                            }
                                        val text =
                                            if (isReview.value) {
                                                R.string.dict_label_in_review
                                            } else {
                                                R.string.dict_label_add_review
                                            }
                                        Row(
                                            Modifier.noneIndicationClickable {
                                                // The current flag is passed in, and the local flag
                                                // only flips if the view model invokes the trailing
                                                // callback. For example, with the flag false, the
                                                // call gets false, and the callback turns it true,
                                                // which switches the icon and label to the in-review
                                                // pair.
                                                viewModel.changeViewStatus(
                                                    isReview.value
                                                ) {
                                                    isReview.value =
                                                        !isReview.value
                                                }
                                            },
                                            horizontalArrangement = Arrangement.Center,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            Image(
                                                painterResource(drawable),
                                                null,
                                                Modifier.size(18.dp)
                                            )
                                            SizeBox(5)
                                            customTextFromResource(
                                                text,
                                                color = ColorTokens.reviewLabelColor(),
                                                fontSize = 15.sp
                                            )
                                        }
                                    } else if ((responseData?.mastery ?: 0) > 0) {
                                        TopRightColorSay(responseData?.mastery ?: 0, responseData?.expiring ?: 0)
                                    }
                                }
                            }
                        }
                    }


                    // A non-null prons list renders one WordsPronComponent per entry, and null
                    // entries produce an empty item. An empty list adds nothing at all, not even
                    // the OriginRead fallback, which appears only when prons itself is null.
                    if (responseData?.prons != null) {
                        items(responseData?.prons!!) {
                            if (it != null) {
                                WordsPronComponent(
                                    wordsPron = it,
                                    viewModel = viewModel
                                )
                            }
                        }
                    } else {
                        item {
                            Box(modifier = Modifier.padding(start = 23.dp)) {
                                OriginRead(viewModel)

                            }
                        }
                    }
                    // The phrase section, a heading followed by one wordsDefs row per definition,
                    // appears only when def is present and non-empty.
                    if (responseData?.def != null && responseData?.def!!.isNotEmpty()) {
                        item {
                            textTitle(R.string.dict_label_phrase)
                        }

                        items(responseData?.def!!) {

                            wordsDefs(it, viewModel)
                        }
                    }
                    // Each collocation group adds its own title item followed by one WordsRelated
                    // item per entry. For example, two groups with 3 and 1 entries give the
                    // heading plus 2 titles plus 4 rows, 7 items in all.
                    if (responseData?.related != null && responseData?.related!!.isNotEmpty()) {
                        item {
                            textTitle(R.string.dict_label_collocation)
                        }
                        responseData?.related?.forEach {
                            item {
                                // The 10 dp gap, bold title and 5 dp gap repeat the spacing of
                                // textTitle, at 15 sp instead of 17 sp.
                                SizeBox(10)
                                customText(
                                    text = it.title,
                                    color = ColorTokens.titleTextColor(),
                                    modifier = Modifier.padding(horizontal = 23.dp),
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                SizeBox(5)
                            }
                            items(it.list) {
                                WordsRelated(
                                    related = it,
                                    viewModel = viewModel
                                )
                            }
                        }
                    }

                    // Always appended last, so even a word with no definitions or collocations
                    // ends with 15 dp of space.
                    item {

                        Box(
                            Modifier
                                .height(15.dp)
                                .fillMaxWidth()
                                .background(
                                    Color.Transparent,
                                    RoundedCornerShape(
                                        topStart = 0.dp,
                                        topEnd = 0.dp,
                                        bottomStart = 10.dp,
                                        bottomEnd = 10.dp
                                    )
                                )
                        )
                    }
                }


            }

            // A 1 dp strip with a 4 dp shadow, drawn below the list box.
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    )
            )
        }

    }
    }
}

/** A section heading of the word sheet (phrases, collocations). */
@Composable
private fun textTitle(@androidx.annotation.StringRes textRes: Int) {
    // The 10 dp and 5 dp spacers frame the heading text above and below, matching the spacing
    // around each collocation group title.
    SizeBox(10)
    customTextFromResource(
        textRes,
        color = ColorTokens.titleTextColor(),
        modifier = Modifier.padding(horizontal = 23.dp),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold
    )
    SizeBox(5)
}
