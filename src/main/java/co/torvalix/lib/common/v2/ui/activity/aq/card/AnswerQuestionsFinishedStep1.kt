/*
 * Builds the finished-session result card for answering questions, reading from the view model and
 * never writing to it. A looping Lottie success animation sits in a Box with the acquired label
 * and the correct count laid over its top. Below that, a titled list of missed words appears only
 * when the view model reports any. The missed words are joined into one styled AnnotatedString and
 * shown centered.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import unnamed.AppColors

@Composable
fun AnswerQuestionsFinishedStep1(
    viewModel: AnswerQuestionsViewModel
) {
    // LocalContext.current를 Composable 최상위에서 가져옴
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background( AppColors.cardBackgroundColor(), RoundedCornerShape(17.dp))
            .padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 애니메이션 표시
        SizeBox(55)
        // The animation is centered and the text column is top-centered, so the title and count
        // overlap the upper part of the 259dp animation.
        Box(contentAlignment = Alignment.TopStart) {
            // 애니메이션을 적용할 뷰 구성
            AndroidView(
                factory = { ctx ->
                    LottieAnimationView(ctx).apply {
                        // The factory runs when the view is created, and no update block is given,
                        // so the animation is set up once and is not restarted on recomposition.
                        setAnimation(R.raw.success)
                        // INFINITE keeps the success animation looping for as long as the card is
                        // shown, and playAnimation starts it immediately.
                        repeatCount = LottieDrawable.INFINITE
                        playAnimation()
                    }
                },
                modifier = Modifier
                    .size(259.dp)
                    .align(Alignment.Center)
            )
            Column(modifier = Modifier.align(Alignment.TopCenter), horizontalAlignment = Alignment.CenterHorizontally) {
// 텍스트 표시
                customTextFromResource(
                    textRes = R.string.ui_acquired,
                    color = AppColors.highlightTextColor(),
                    fontSize = 28.sp, fontWeight = FontWeight.Bold
                )
                SizeBox(23)

                // 텍스트 표시
                customText(
                    text = "${viewModel.correctCount.value}",
                    color = AppColors.highlightTextColor(),
                    fontSize = 75.sp, fontWeight = FontWeight.Bold
                )
            }

        }

        // 재학습이 필요한 단어
        val missedWords = viewModel.missedWords
        // The whole missed-words section, including its top spacing and title, is left out when
        // the list is empty.
        if (missedWords.isNotEmpty()) {
            SizeBox(30)
            customTextFromResource(
                textRes = R.string.ui_missed,
                color = AppColors.missedTitleColor(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            val annotatedString =
                with(AnnotatedString.Builder()) {
                    // For ["a", "b", "c"] this builds "a / b / c". The separator is added only
                    // while index < size - 1, so there is no trailing separator and a single word
                    // gets none.
                    missedWords.forEachIndexed { index, word ->
                        withStyle(
                            SpanStyle(
                                color = AppColors.missedWordColor(), fontSize = 17.sp
                            )
                        ) {
                            append(missedWords[index])
                        }
                        if (index < missedWords.size - 1) {
                            // The separator span sets only a color and no fontSize, so its size
                            // comes from the style of the text component that draws it.
                            withStyle(SpanStyle(color = AppColors.missedWordColor())) {
                                append(" / ")
                            }
                        }
                    }
                    toAnnotatedString()
                }

            // maxLines is Int.MAX_VALUE, so a long list wraps over as many lines as it needs
            // instead of being cut off.
            customTextWithInlineContent(
                text = annotatedString,
                color = AppColors.missedWordColor(),
                maxLines = Int.MAX_VALUE,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                lineHeight = 28.sp,
            )
        }
        SizeBox(100)
    }
}
