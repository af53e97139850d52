/*
 * Draws the summary card shown when a question-answering session ends, reading word-mining
 * statistics and the chosen language from AnswerQuestionsViewModel. The count of acquired words is
 * shown large, and the user's rank percentage is spliced into a localized sentence. A rule section
 * follows, and its tip opens the vocabulary grade web page through AppWebNavigator.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import co.torvalix.user.v2.ui.info.capatin.blueTipForResource

import unnamed.AppWebNavigator
import unnamed.ColorTokens

/**
 * Renders nothing at all until the view model holds a statistics value, then lays out every
 * element in one fixed top-to-bottom column.
 */
@Composable
fun renderFinishedView(viewModel: AnswerQuestionsViewModel) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // Returning early while the statistics are null means the composable draws no card until they
    // arrive; it recomposes when the value changes, if it is observable state.
    val stat = viewModel.wordMiningStat.value ?: return

    // The card fills its parent, is painted with a rounded background before padding is applied,
    // and centres each child horizontally.
    Column(
        modifier = Modifier.fillMaxSize().background(ColorTokens.cardBackground(), androidx.compose.foundation.shape.RoundedCornerShape(17.dp)).padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        SizeBox(71)
        customTextFromResource(
            R.string.review_done_label_got_words,
            color = ColorTokens.primaryText(),
            maxLines = 15,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp
        )
        SizeBox(35)
        // A missing acquired-word count is shown as 0 rather than leaving the number blank.
        customText(
            (stat.wordsAcquired ?: 0).toString(),
            fontSize = 75.sp,
            fontWeight = FontWeight.Bold,
            color = ColorTokens.primaryText()
        )
        SizeBox(37)
        // The language code from the view model is turned into a display name, which fills the
        // placeholder in the score template.
        val lang = DataAss.getStringLangName(context, viewModel.lang)

        // The template is formatted first and split second. For example, "Ahead of [###] of %s
        // learners" with French gives "Ahead of [###] of French learners", and a rank of 80 makes
        // the sentence read "80%".
        val desc = String.format(stringResource(R.string.review_done_label_score_android),lang)

        // The rank percentage is inserted at the "[###]" marker
        val parts = desc.split("[###]")

        val lefttext = parts[0]
        val textRankPct = "${stat.rankPct}%"
        val righttext = parts[1]

        val normalColor = ColorTokens.primaryText()

        // The percentage span uses the primary text colour, overriding the secondary colour given
        // to the whole text below, so only the number stands out.
        val annotatedString = buildAnnotatedString {
            // 1. 添加前半部分
            append(lefttext)
            // 2. 添加变色部分 (Percentage)
            withStyle(style = SpanStyle(color = normalColor)) {
                append(textRankPct)
            }
            // 3. 添加后半部分
            append(righttext)
        }

        customTextWithInlineContent(
            text = annotatedString,
            maxLines = 15,
            fontSize = 15.sp,
            color = ColorTokens.secondaryText()
        )

        Spacer(modifier = Modifier.height(60.dp))

        customTextFromResource(
            R.string.review_done_rule_title,
            color = ColorTokens.secondaryText(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(5.dp))

        customTextFromResource(
            R.string.review_done_rule_desc,
            color = ColorTokens.secondaryText(),
            fontSize = 13.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The tap handler captures the composition's context so the grading page can be launched
        // from it.
        blueTipForResource(R.string.review_done_rule_btn,{
            AppWebNavigator.openVocabGrade(context)
        })

        Spacer(modifier = Modifier.height(40.dp))
    }
}
