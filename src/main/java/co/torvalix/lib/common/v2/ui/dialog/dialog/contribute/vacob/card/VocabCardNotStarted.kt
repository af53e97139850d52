/*
 * Draws the card for a review set that has not started: a tab at the top holding the set label and
 * set number, then the set's words, joined by faded separators and centred in the remaining
 * height. The words come only from `data`, and this composable reads nothing from `viewModel`. The
 * whole card fills its parent and carries a no-indication click modifier.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel

import unnamed.cardBackgroundColor
import unnamed.primaryTextColor

@Composable
fun VocabCardNotStarted(data: ReviewSet, viewModel: VocabFragmentViewModel) {
    // This 30%-alpha colour is used for both the header tab background and the word separators, so
    // changing it changes both.
    val lineColor = primaryTextColor.copy(alpha = 0.3f)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(cardBackgroundColor, RoundedCornerShape(17.dp))
            .padding(horizontal = 10.dp, vertical = 0.dp).noneIndicationClickable {  },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The tab is inset 40dp on each side and rounds only its bottom corners, so it sits flush
        // against the card's top edge.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp, vertical = 0.dp)
                .background(lineColor, RoundedCornerShape(bottomStart = 17.dp, bottomEnd = 17.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customText(
                "${stringResource(R.string.vocab_review_label_set)} ${data.setNo}",
                color = primaryTextColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        val wordList = data.wordList
        // When the list is null or empty, the word block and both spacers are skipped, and only
        // the header shows.
        if (!wordList.isNullOrEmpty()) {
            val annotatedWords = buildAnnotatedString {
                wordList.forEachIndexed { index, vocabItem ->
                    withStyle(SpanStyle(color = primaryTextColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                        append(vocabItem.word)
                    }
                    // This adds a separator only between words. For the words a, b and c, indexes
                    // 0 and 1 each get " / ", which gives "a / b / c".
                    if (index < wordList.size - 1) {
                        withStyle(SpanStyle(color = lineColor)) {
                            append(" / ")
                        }
                    }
                }
            }
            // These two equal-weight spacers split the leftover height, which centres the word
            // text vertically below the header.
            Spacer(Modifier.weight(1f))
            // The text is passed a limit of four lines at a 28sp line height, and each line is
            // centred.
            customTextWithInlineContent(
                annotatedWords,
                color = primaryTextColor,
                maxLines = 4,
                lineHeight = 28.sp,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.weight(1f))
        }
    }
}
