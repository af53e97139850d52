/*
 * Renders the answer-questions card for the view model's current status. AnswerQuestionsCard picks
 * a body composable for each status and hands it to CardAnswerQuestionsModifier. That wrapper
 * places the body in a rounded surface Card inside a single-item LazyColumn. The two finished
 * states also pass a trailing column, drawn below the card, holding a button or explanatory text.
 * Whether anything shows depends on which view model value is non-null: questionsList when
 * trailing content is given, otherwise currentQuestion.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.enums.AnswerQuestionsStatus
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import unnamed.AppColors
import unnamed.AppWebNavigator

/**
 * Reads status, canContinue and hasWordMining from the view model on each composition, so the
 * layout switches as those values change.
 */
@Composable
fun AnswerQuestionsCard(viewModel: AnswerQuestionsViewModel) {
    // The click handlers below cast this context to BaseRootActivity or AppCompatActivity, so the
    // card must be hosted directly in such an activity or the click throws ClassCastException.
    val context = LocalContext.current
    when (viewModel.status.value) {
        // None, and any status not listed below through the else branch, render nothing at all.
        AnswerQuestionsStatus.None -> {}
        // Statuses passed without a second lambda get no trailing content, so their card appears
        // only once currentQuestion is non-null.
        AnswerQuestionsStatus.NotStart -> CardAnswerQuestionsModifier(viewModel, {
            AnswerQuestionsNoStart(
                viewModel
            )
        })
        AnswerQuestionsStatus.Right -> CardAnswerQuestionsModifier(viewModel, {
            AnswerQuestionsRight(
                viewModel
            )
        })
        AnswerQuestionsStatus.Wrong -> CardAnswerQuestionsModifier(viewModel, {
            AnswerQuestionsWrong(
                viewModel
            )
        })
        // Passing trailing content here switches the visibility check to questionsList, so the
        // summary and its button show as soon as the list exists, even if currentQuestion is null.
        AnswerQuestionsStatus.FinishedStep1 -> CardAnswerQuestionsModifier(viewModel, {
            AnswerQuestionsFinishedStep1(
                viewModel
            )
        }, {
            SizeBox(50)
            CBPRow(
                AppColors.buttonBackgroundColor(), 9.dp, 0.dp, 12.dp, {
                    customTextFromResource(R.string.review_done_btn, fontSize = 17.sp, color = AppColors.surfaceColor())
                }, {
                    // Needs BaseRootActivity specifically, a narrower type than the
                    // AppCompatActivity the step-2 back click uses.
                    viewModel.onNextSetClickFinishStep1(context as BaseRootActivity)

                },
                Modifier
                    .fillMaxWidth()
                    .padding(25.dp), Arrangement.Center, Alignment.CenterVertically
            )
        })
        AnswerQuestionsStatus.FinishedStep2 -> CardAnswerQuestionsModifier(viewModel, {
            renderFinishedView(
                viewModel
            )
        }, {
            SizeBox(50)
            // When canContinue is false, the button is replaced by a message and a help icon.
            if (viewModel.canContinue.value) {
                CBPRow(AppColors.buttonBackgroundColor(), 9.dp, 0.dp, 12.dp, {
                    // The two labels differ in form: without word mining the button shows a book
                    // icon, a 7-unit gap and review_done_btn; with word mining it shows
                    // review_done_btn_finish alone.
                    if (!viewModel.hasWordMining) {
                        Image(
                            painterResource(R.mipmap.common_book_line_white_s),
                            null,
                            Modifier.size(16.dp, 14.dp)
                        )
                        SizeBox(7)
                    }
                    customTextFromResource(if (viewModel.hasWordMining) R.string.review_done_btn_finish else R.string.review_done_btn, fontSize = 17.sp, color = AppColors.surfaceColor(), maxLines = 1)

                }, {
                    viewModel.onBackClick(context as AppCompatActivity)
                },
                    Modifier
                        .fillMaxWidth()
                        .padding(25.dp), Arrangement.Center, Alignment.CenterVertically
                )
            } else {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 25.dp)
                        .noneIndicationClickable {},
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    customTextFromResource(R.string.vocab_review_none_old, fontSize = 17.sp, color = AppColors.primaryTextColor())
                    SizeBox(10)
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        customTextFromResource(R.string.vocab_review_none_old_desc, fontSize = 17.sp, color = AppColors.secondaryTextColor())
                        Image(
                            painterResource(R.mipmap.common_question_m_white),
                            null,
                            Modifier
                                .padding(start = 5.dp)
                                .size(15.dp)
                                .noneIndicationClickable {
                                    // Only the small question icon opens the vocab review page;
                                    // the surrounding text is not clickable.
                                    AppWebNavigator.openVocabReview(context)
                                })
                    }
                }
            }
        })
        AnswerQuestionsStatus.Forget -> CardAnswerQuestionsModifier(viewModel, {
            AnswerQuestionsForget(
                viewModel
            )
        })
        else -> {}
    }
}


// Shows the card once its question data is loaded, sliding it in horizontally.
@Composable
fun CardAnswerQuestionsModifier(
    viewModel: AnswerQuestionsViewModel,
    content: @Composable LazyItemScope.() -> Unit,
    otherContent: (@Composable ColumnScope.() -> Unit)? = null
) {
    // Example: FinishedStep2 with questionsList set but currentQuestion null is visible, while
    // Right in the same state stays hidden.
    val isVisibility = if (otherContent != null) {
        viewModel.questionsList.value != null

    } else {
        viewModel.currentQuestion.value != null

    }
    AnimatedVisibility(visible = isVisibility) {
        // animateDpAsState starts at its target, so when the content first enters the offset is
        // already 0.dp. The value only moves, toward 200.dp, when isVisibility turns false while
        // AnimatedVisibility runs its exit.
        val lockOffsetX = animateDpAsState(
            targetValue = if (isVisibility) 0.dp else 200.dp
        )
        // A single item keeps the card and its trailing content scrolling together as one block.
        LazyColumn() {
            item {
                if (otherContent != null) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The offset comes after padding and background in the chain, so the Card
                        // and its body shift while the rounded background painted before it stays
                        // in place.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 30.dp)
                                .background(
                                    AppColors.surfaceColor(), RoundedCornerShape(17.dp)
                                )
                                .offset(x = lockOffsetX.value)
                        ) {
                            content()
                        }
                        // Placed outside the Card, the trailing content does not move with
                        // lockOffsetX.
                        otherContent()
                    }
                } else {
                    // Same card as above, without the wrapping Column, since nothing follows it.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 30.dp)
                            .background(
                                AppColors.surfaceColor(), RoundedCornerShape(17.dp)
                            )
                            .offset(x = lockOffsetX.value)
                    ) {
                        content()
                    }
                }
            }
        }
    }

}
