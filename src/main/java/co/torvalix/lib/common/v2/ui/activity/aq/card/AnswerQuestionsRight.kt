/*
 * Composable that draws the answer card once the current question was answered correctly. It reads
 * the view model's current question and builds one column from it: mastery and expiring counts at
 * the top, the question text, an audio button, a link that opens the word's definition, the choice
 * list with the correct option marked, a forget option and a Next button. The audio button's
 * status comes from the view model's audio status flow, so the button redraws whenever that flow
 * emits. Pressing Next calls the view model to load the next set.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.choiceItemWithCheck
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.forgetChoice
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.rightChoice
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.AnswerQuestionsNext
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import unnamed.ColorTokens

/**
 * 答题界面 - 答对样式
 */
@Composable
fun AnswerQuestionsRight(
    viewModel: AnswerQuestionsViewModel
) {
    // When there is no current question, the function returns here and draws nothing.
    val uiState = viewModel.currentQuestion.value ?: return
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.cardBackground(), RoundedCornerShape(17.dp))
            .padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部 - 掌握与过期数量
        TopRightColorSayEnd(
            mastery = uiState.getNewMastery(true),
            expiring = uiState.getNewExpiring(true)
        )

        // 问题文字 (22sp)
        customText(
            text = uiState.question,
            color = ColorTokens.textPrimary(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )

        SizeBox(10)

        // 收集音频状态
        val audioStatus by viewModel.audioStatusFlow.collectAsState()

        // A click asks the view model to fetch the audio for this URL and pronunciation hash. On
        // success it plays the result through playRingFromUrl. The error callback does nothing, so
        // a failed fetch leaves the screen as it is.
        PlayOneVideoAnimation(
            url = uiState.audio,
            hash = uiState.pronHash,
            audioStatus = audioStatus,
            onItemClick = {
                viewModel.onClickVideoPlay(
                    url = uiState.audio,
                    hash = uiState.pronHash,
                    onSuccess = { viewModel.playRingFromUrl(it) },
                    onError = {}
                )
            }
        )

        SizeBox(20)

        // 查看释义按钮
        Row(
            modifier = Modifier.noneIndicationClickable { // 查看释义
                // The cast needs the hosting context to be an AppCompatActivity. Any other context
                // throws a ClassCastException when the user taps the definition link.
                DialogUtils.showWords(
                    context as AppCompatActivity,
                    uiState.dict,
                    null
                )
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customText(
                text = stringResource(R.string.dict_label_definition),
                color = ColorTokens.accent(),
                fontSize = 16.sp,
            )
            SizeBox(5)
            Image(
                painter = painterResource(R.mipmap.common_arrow_xs_right_purple),
                contentDescription = null
            )
        }

        SizeBox(67)

        // 选项列表
        uiState.choices.forEachIndexed { index, choice ->
            val choiceText = choice ?: ""
            // Only the index that equals correctNo gets the right-answer style. For example, with
            // four choices and correctNo = 2, the choices at indices 0, 1 and 3 are drawn plain
            // and index 2 is highlighted. If correctNo is null, every choice is plain. A null
            // choice is shown as empty text.
            if (uiState.correctNo == null || index != uiState.correctNo) {
                // 非正确答案 - 普通样式
                choiceItemWithCheck(choice = choiceText)
            } else {
                // 正确答案
                rightChoice(choice = choiceText)
            }
            // This spacer follows every choice, including the last one, so the last choice is
            // separated from the forget option below it.
            SizeBox(10)
        }

        // 忘记选项
        forgetChoice(onClickItem = {})
        SizeBox(22)

        // Next 按钮
        AnswerQuestionsNext(
            onClickItem = { viewModel.loadNextSet() }
        )
        // This spacer adds bottom padding below the Next button inside the card.
        SizeBox(32)
    }
}
