/*
 * Renders one question card of an answer-questions flow from the view model's current question,
 * and draws nothing when there is none. From top to bottom it shows mastery and expiry markers,
 * the question text, an audio play control, one row per choice, a forget option and a skip link.
 * Every tap goes to the view model with the question's hash, so the card keeps no answer state of
 * its own. Only the audio status is observed as Compose state.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.forgetChoice
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.choiceItem
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import unnamed.ColorTokens

@Composable
fun AnswerQuestionsNoStart(viewModel: AnswerQuestionsViewModel) {
    // A null current question makes the composable return before it emits any layout.
    val levelCq = viewModel.currentQuestion.value ?: return
    val context = LocalContext.current
    // Missing mastery or expiring counts reach the header as 0.
    Column(
        Modifier
            .fillMaxSize()
            .background(ColorTokens.b1(), RoundedCornerShape(17.dp))
            .padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 答案卡片
        TopRightColorSayEnd(
            levelCq.mastery ?: 0,
            levelCq.expiring ?: 0
        )

        // 选题目的题目
        customText(
            text = levelCq.question,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            color = ColorTokens.b0()
        )
        SizeBox(10)
        // Collecting the flow as state makes the play control recompose whenever the audio status
        // changes.
        val audioStatus by viewModel.audioStatusFlow.collectAsState()
        PlayOneVideoAnimation(levelCq.audio,levelCq.pronHash, audioStatus) {
            // The view model gets a callback that plays the resolved URL through playRingFromUrl,
            // plus an empty second callback.
            viewModel.onClickVideoPlay(levelCq.audio, levelCq.pronHash, { url -> viewModel.playRingFromUrl(url) }, {})
        }
        SizeBox(150)

        // 选项列表
        val choiceText = levelCq.choices[levelCq.correctNo ?: 0]
        // Each choice passes its position in the list, and a null entry is shown as empty text.
        levelCq.choices.forEachIndexed { index, choiceText ->
            choiceItem(
                choice = choiceText ?: ""
            ){
                // The cast needs LocalContext to be an Activity; in any other host, tapping a
                // choice throws ClassCastException.
                viewModel.chooseAnswer(context as Activity,index, levelCq.correctNo, levelCq.hash, levelCq.question)
            }
            SizeBox(10)
        }

        // 忘记了的选项
        forgetChoice {
            // This cast has the same Activity requirement as the choice taps.
            viewModel.forgetAnswer(context as Activity, levelCq.hash)
        }

        // 跳过
        SizeBox(19)
        customTextFromResource(
            textRes = R.string.ui_skip,
            fontSize = 15.sp,
            color = ColorTokens.s0(),
            modifier = Modifier
                .noneIndicationClickable {
                    // Skipping passes only the question hash and needs no Activity.
                    viewModel.onSkipClick(levelCq.hash)
                }
        )
        SizeBox(32)
    }
}
