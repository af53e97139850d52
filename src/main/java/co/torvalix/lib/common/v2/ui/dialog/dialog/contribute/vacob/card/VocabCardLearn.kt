/*
 * Draws one vocabulary review set as a rounded card that fills its parent: a header with the set
 * number and an incomplete marker, then, only when the set has words, a two-line word list and a
 * footer. The footer depends on whether the shown words cover the whole set. A full set gets a
 * start or continue button that hands the set to the view model. Otherwise the footer shows the
 * count of words left out and a help icon that opens a web page.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vacob.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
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
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.AppWebNavigator
import unnamed.AppColors

@Composable
fun VocabCardLearn(data: ReviewSet, viewModel: VocabFragmentViewModel) {

    val textColor = AppColors.textPrimary()
    // The hint color is the primary text color at 30% alpha. It is used for the header strip and
    // the word separators.
    val textColorHint = AppColors.textPrimary().copy(alpha = 0.3f)

    val context = LocalContext.current


    Column(modifier = Modifier
        .fillMaxSize()
        .background(
            AppColors.cardBackground(),
            shape = RoundedCornerShape(17.dp)
        )
        .padding(horizontal = 10.dp)
        .noneIndicationClickable(onClick = {}),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        // 상단 세트 정보
        Row (modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp)
            .background(textColorHint, RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = 17.dp, bottomEnd = 17.dp)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The label and the set number are joined with a space, so set 3 shows the resource
            // text followed by " 3".
            customText("${stringResource(id = R.string.vocab_review_label_set)} ${data.setNo}", color = AppColors.textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.Bold)

            SizeBox(3)

            // A null ongoing counts as 0, so the incomplete marker appears only for a positive
            // value. The button label further down follows the same rule.
            if ((data.ongoing ?: 0) > 0) {
                customText("(${stringResource(id = R.string.ui_incomplete)})", color = AppColors.textPrimary(), fontSize = 15.sp)
            }

        }

        val wordList = data.wordList

        // With a null or empty list, only the header is drawn and the rest of the card stays
        // empty.
        if (!wordList.isNullOrEmpty()) {

            // The weighted spacers 14, 10 and 16.5 split the leftover height, so the word list
            // sits a bit above the footer's center line.
            Spacer(modifier = Modifier.weight(14f))

            // 단어 목록
            val annotatedString = buildAnnotatedString {

                wordList.forEachIndexed { index, wordData ->

                    withStyle(style = SpanStyle(textColor, fontSize = 17.sp, fontWeight = FontWeight.Bold)) {
                       // A null word appends nothing, but its separator is still added, so a list
                       // of "a", null, "b" reads "a /  / b".
                       append(wordData.word ?: "")
                    }

                    // 단어 구분자는 마지막에 추가되면 안됨
                    if (index < wordList.size - 1) {
                        withStyle(style = SpanStyle(textColorHint)) {
                            append(" / ")
                        }
                    }

                }

            }


            // The words are styled span by span, while the shared arguments set the base font,
            // size and centering. The whole list is limited to two lines.
            customTextWithInlineContent(
                annotatedString,
                maxLines = 2,
                lineHeight = 28.sp,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                color = textColor
            )


            Spacer(modifier = Modifier.weight(10f))

            // The footer is chosen by comparing the number of words shown with the set's allSize
            // count.
            val isIncludeOldList = wordList.size != data.allSize

            if (isIncludeOldList) {
                Row(modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // The difference is the format argument. With allSize 20 and 15 listed words,
                    // the string receives 5.
                    customText(stringResource(id = R.string.vocab_review_none_old_desc_2, data.allSize - wordList.size), fontSize = 15.sp, color = textColor, maxLines = 1, modifier = Modifier.noneIndicationClickable(onClick = {}))

                    // Only the small question icon reacts to taps; it opens the vocabulary review
                    // page through AppWebNavigator with the composition's context.
                    Image(painter = painterResource(R.mipmap.common_question_m_white), contentDescription = null,
                        modifier = Modifier
                            .padding(start = 5.dp)
                            .size(15.dp)
                            .noneIndicationClickable(onClick = {
                            AppWebNavigator.openVocabReview(context)
                        }))
                }
            }
            else {

                // Tapping anywhere on this full-width button passes the context and the whole
                // ReviewSet to viewModel.openLanguagePage. The label reads continue when ongoing
                // is positive and start otherwise.
                CBPRow(bgColor = AppColors.buttonColor(), radius = 9.dp, verticalPadding = 12.dp,  modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    onClick = {
                        viewModel.openLanguagePage(context, data)
                    },
                    content = {
                    Image(painter = painterResource(R.mipmap.common_book_line_white_s), contentDescription = null, modifier = Modifier.size(16.dp, 14.dp))

                    SizeBox(7)

                    customTextFromResource(textRes = if ((data.ongoing ?: 0) > 0) R.string.vocab_review_btn_continue else R.string.vocab_review_btn_start, color = AppColors.textPrimary(), fontSize = 17.sp, maxLines = 1)

                })
            }

            // This bottom spacer has the largest weight and keeps the footer clear of the card's
            // lower edge.
            Spacer(modifier = Modifier.weight(16.5f))
        }

    }

}
