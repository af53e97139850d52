/*
 * Renders the acquired-vocabulary screen as one scrolling list: a pinned top bar, a summary block,
 * and then one row per paged word. The summary block holds the acquired-word count, a review link
 * and an optional rank card. Both the summary total and the paged words come from the view model.
 * The screen stays empty until the total flow emits a non-null value. Tapping a word row opens a
 * word dialog through DialogUtils.
 */
package co.torvalix.lib.common.v2.ui.activity.acquiredvocaburlary

import android.graphics.Rect
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.WordAcquired
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AcquiredVocabularyViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.AppColors
import unnamed.AppWebNavigator

/**
 * The opt-in is required because stickyHeader, used below, is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AcquiredvocaburlaryScence(activity: BaseRootActivity, viewModel: AcquiredVocabularyViewModel) {
    // collectAsState subscribes to the total flow and recomposes this function on each new
    // emission; .value reads the latest snapshot.
    val acquiredTotal = viewModel.acquiredTotalFlow.collectAsState().value
    // While the total is null the function emits nothing and also never reaches the paging
    // collection below, so the word list is not collected until a total has arrived.
    if (acquiredTotal == null)
        return
    val pagingFlow: Flow<PagingData<WordAcquired>> = viewModel.pagingFlow
    // collectAsLazyPagingItems adapts the paging flow into lazy items that request further pages
    // as the list scrolls toward them.
    val items = pagingFlow.collectAsLazyPagingItems()
    // The context is read during composition because the click lambdas below run later, outside
    // composition, where LocalContext cannot be read.
    val context= LocalContext.current

    LazyColumn(Modifier.fillMaxWidth().background(color = AppColors.listBackground())) {

        // The sticky header stays pinned at the top while the summary and word rows scroll beneath
        // it.
        stickyHeader {
            AcquiredVocabularyTop(activity)
        }

        // The summary is a single non-paged item, so it scrolls away with the list rather than
        // staying fixed.
        item {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
                SizeBox(10)

                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painterResource(id = R.mipmap.common_book_line_white_xl_al50),
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                    )

                    SizeBox(10)

                    customText(
                        text = acquiredTotal.wordsAcquired.toString(),
                        color = AppColors.contentColor(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                SizeBox(13)

                // Tapping this underlined label opens vocabulary review through AppWebNavigator,
                // using the context captured above.
                customText(
                    text = stringResource(id = R.string.acquired_list_label_how),
                    modifier = Modifier.padding(horizontal = 20.dp).noneIndicationClickable {
                        AppWebNavigator.openVocabReview(context)
                    },
                    color = AppColors.contentColor(),
                    10,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline
                )

                // A null rank counts as 0, so the rank card appears only for a positive rank. For
                // example, null or 0 hides it, while 5 shows "#5".
                if ((acquiredTotal.myRank ?: 0) > 0) {
                    SizeBox(33)

                    CBPRow(
                        bgColor = AppColors.contentColor().copy(alpha = 0.5f),
                        radius = 17.dp,
                        horizontalPadding = 15.dp,
                        verticalPadding = 15.dp,
                        content = {
                            Image(
                                painterResource(id = R.mipmap.icon_trophy_orange_xxl),
                                contentDescription = null,
                                modifier = Modifier.size(45.dp)
                            )

                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                customTextFromResource(
                                    textRes = R.string.acquired_list_label_ranked,
                                    color = AppColors.contentColor(),
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )

                                SizeBox(3)

                                // This text is reached only when myRank is greater than 0, so the
                                // interpolation never produces "#null".
                                customText(
                                    text = "#${acquiredTotal.myRank}",
                                    color = AppColors.contentColor(),
                                    fontSize = 35.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        },
                        modifier = Modifier.padding(horizontal = 24.dp).fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    )
                }

                SizeBox(33)
            }
        }

        // The paging items helper provides one slot per position. An item can be null when the
        // position has not been loaded yet and placeholders are in use.
        items (items) {
            // Returning from the items lambda leaves the slot for an unloaded entry empty instead
            // of drawing a blank row.
            if (it == null)
                return@items

            AcquiredVocabularyItem(data = it) {
                // Opens the words dialog for this row's dict, passing a new empty Rect as
                // wordsRect.
                DialogUtils.showWords(activity, it.dict, wordsRect = Rect())
            }
        }
    }
}
