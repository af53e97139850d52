/*
 * Shows a question card with the correct answer already marked, for a question the user did not
 * recall. It reads the current question from the view model and lays out, top to bottom: a corner
 * indicator, the question text, an audio play control, a link to the dictionary entry, every
 * choice with its check state, and a next button. Audio state comes from a flow in the view model.
 * The play, definition and next actions call back into the view model or a dialog helper.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card

import android.content.Context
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
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import co.torvalix.lib.common.v2.viewmodel.user.AudioStatus
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.AnswerQuestionsForgetRead
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.AnswerQuestionsNext
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.choiceItemWithCheck
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

@Composable
fun AnswerQuestionsForget(viewModel: AnswerQuestionsViewModel) {
    // When there is no current question, nothing is drawn at all, not even the card background.
    val question = viewModel.currentQuestion.value ?: return
    // Context is read here, during composition, because the definition click lambda later runs
    // outside composition and cannot read LocalContext itself.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.cardBackground(), RoundedCornerShape(17.dp))
            .padding(horizontal = 21.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopRightColorSayEnd(
            question.getNewMastery(false),
            question.getNewExpiring(false)
        )
        customText(
            text = question.question,
            color = AppColors.questionText(),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        ) // 问题
        SizeBox(10)
        // Collecting the flow as state recomposes the card on each audio status change, so the
        // play animation can follow the playback state.
        val audioStatus: AudioStatus by viewModel.audioStatusFlow.collectAsState()
        // The click asks the view model to resolve the audio from its url and pronunciation hash,
        // then plays the url it returns; the empty onError means a failed lookup gives the user no
        // feedback.
        PlayOneVideoAnimation(
            url = question.audio,
            hash = question.pronHash,
            audioStatus = audioStatus,
            onItemClick = {
                viewModel.onClickVideoPlay(
                    url = question.audio,
                    hash = question.pronHash,
                    onSuccess = { url ->
                        viewModel.playRingFromUrl(url)
                    },
                    onError = {}
                )
            }
        )
        SizeBox(20)
        Row(
            modifier = Modifier.noneIndicationClickable {
                // The cast requires the card to be hosted by an AppCompatActivity; any other host
                // throws ClassCastException when the row is tapped.
                DialogUtils.showWords(context as AppCompatActivity, question.dict, null)
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customText(
                text = stringResource(R.string.dict_label_definition),
                fontSize = 16.sp,
                color = AppColors.definitionLabel()
            )
            SizeBox(5)
            Image(painterResource(id = R.mipmap.common_arrow_xs_right_purple), contentDescription = null)
        }
        SizeBox(67)
        // Only the choice whose index equals correctNo gets the check, so with correctNo = 2 and
        // four choices only the third is checked; null choices are shown as empty text.
        question.choices.forEachIndexed { index, choice ->
            choiceItemWithCheck(choice ?: "", question.correctNo == index)
            SizeBox(10)
        }
        AnswerQuestionsForgetRead()
        SizeBox(22)
        AnswerQuestionsNext { // 下一题
            // Tapping next asks the view model to load the next set.
            viewModel.loadNextSet()
        }
        SizeBox(32)
    }
}
