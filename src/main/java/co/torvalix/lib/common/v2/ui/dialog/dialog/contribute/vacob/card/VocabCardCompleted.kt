/*
 * Draws the finished state of a vocab review set as a rounded card: a tinted tab with the set
 * number, a bold "done" heading, then up to two centred lines of words. Words answered 1 are shown
 * in the correct-answer colour, and words answered 0 or null in the wrong-answer colour, each
 * joined by faded " / " separators. Words with any other answer value appear on neither line.
 * Three weighted spacers share out the leftover height, so the blocks keep proportional positions
 * whatever the card size.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReviewSet
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.Material3Colors

@Composable
fun VocabCardCompleted(data: ReviewSet, viewModel: VocabFragmentViewModel) {
    // Primary text colour at 30% alpha, used both as the tab background and as the separator
    // colour on both word lines.
    val ext = Material3Colors.textPrimary.copy(alpha = 0.3f)

    // fillMaxSize gives the column the full card area, which the weighted spacers then divide.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Material3Colors.cardBackground, RoundedCornerShape(17.dp))
            .padding(horizontal = 10.dp)
            .noneIndicationClickable {
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Padding comes before background, so the tint is inset 40dp on each side, and only the
        // bottom corners are rounded.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .background(ext, RoundedCornerShape(bottomStart = 17.dp, bottomEnd = 17.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label resource, a space, then the set number, e.g. setNo 3 gives "<label> 3".
            customText(
                stringResource(R.string.vocab_review_label_set) + " " + data.setNo,
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                color = Material3Colors.textPrimary
            )
        }
        // Weights total 10.5 + 9 + 25 = 44.5, so this spacer takes 10.5/44.5, about 24% of the
        // leftover height.
        Spacer(Modifier.weight(10.5f))

        customTextFromResource( fontWeight = FontWeight.Bold,
            fontSize = 28.sp,
            color = Material3Colors.textPrimary,
            maxLines = 1,
            textAlign = TextAlign.Center, textRes = R.string.vocab_review_label_done
        )

        // Words with answer == 1
        val answerOne = data.wordList?.filter { it.answer == 1 }
        // Takes 9/44.5, about 20% of the leftover height, above both answer lines.
        Spacer(Modifier.weight(9f))

        // Line of correct answers (answer == 1)
        if (!answerOne.isNullOrEmpty()) {
            // Builds one styled string, e.g. words A, B, C become "A / B / C" with each word bold,
            // 17sp, in the correct colour and each slash faded.
            val annotated = buildAnnotatedString {
                answerOne.forEachIndexed { index, word ->

                    withStyle(
                        style = SpanStyle(
                            color = Material3Colors.correctAnswer,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        append(word.word)
                    }
                    // The separator goes only between words: for three words, indices 0 and 1 get
                    // one and index 2 does not, so there is no trailing slash.
                    if (index < answerOne.size - 1) {
                        withStyle(style = SpanStyle(color = ext)) {
                            append(" / ")
                        }
                    }
                }
            }
            // Capped at two lines.
            customTextWithInlineContent(
                text = annotated,
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                color = Material3Colors.textPrimary,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )

        }

        // Words with answer == 0 or null
        val answerZeroOrNull = data.wordList?.filter { it.answer == null || it.answer == 0 }

        // Line of incorrect answers (answer == 0 or null)
        if (!answerZeroOrNull.isNullOrEmpty()) {
            // Same construction as the correct line, but with the wrong-answer colour, over the
            // words whose answer is null or 0.
            val annotated = buildAnnotatedString {
                if (!answerOne.isNullOrEmpty()) {
                    SizeBox(3)
                }
                answerZeroOrNull.forEachIndexed { index, word ->

                    withStyle(
                        style = SpanStyle(
                            color = Material3Colors.wrongAnswer,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    ) {
                        append(word.word)
                    }
                    // Same between-words rule as above, so there is no trailing separator.
                    if (index < answerZeroOrNull.size - 1) {
                        withStyle(style = SpanStyle(color = ext)) {
                            append(" / ")
                        }
                    }
                }
            }
            // Also capped at two lines.
            customTextWithInlineContent(
                text = annotated,
                fontWeight = FontWeight.Bold,
                fontSize = 17.sp,
                color = Material3Colors.textPrimary,
                lineHeight = 28.sp,
                textAlign = TextAlign.Center,
                maxLines = 2
            )
        }
        // The largest share, 25/44.5, about 56% of the leftover height, which keeps the content in
        // the upper part of the card.
        Spacer(Modifier.weight(25f))

    }
}
