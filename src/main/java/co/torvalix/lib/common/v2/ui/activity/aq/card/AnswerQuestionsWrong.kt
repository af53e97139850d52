/*
 * Renders the card shown after a wrong answer, drawing the view model's current question and
 * nothing at all when there is none. From top to bottom it shows the item's new mastery and
 * expiring values (each computed with false), the question text, an audio play control, a link to
 * the dictionary entry, the choices marked against the answer, and a Next button. User actions go
 * back through the view model or a dialog helper, and the card keeps no state of its own.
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
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.AnswerQuestionsDefaultChoiceWrong
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.AnswerQuestionsNext
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.choiceItemWithCheck
import co.torvalix.lib.common.v2.ui.activity.aq.card.choice.forgetChoice
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel

import unnamed.ColorTokens

@Composable
fun AnswerQuestionsWrong(viewModel: AnswerQuestionsViewModel) {

    // With no current question the function returns before emitting any layout, so the card area
    // stays empty.
    val item = viewModel.currentQuestion.value ?: return
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorTokens.surfaceColor(), shape = RoundedCornerShape(17.dp))
            .padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopRightColorSayEnd(item.getNewMastery(false), item.getNewExpiring(false))
        customText(
            text = item.question,
            fontSize = 22.sp,
            color = ColorTokens.titleTextColor(),
            fontWeight = FontWeight.Bold
        )
        SizeBox(10)
        // Collecting the flow as state makes the play control recompose whenever the view model
        // reports a new audio status.
        val audioStatus by viewModel.audioStatusFlow.collectAsState()
        PlayOneVideoAnimation(
            item.audio,
            item.pronHash,
            audioStatus
        ) {
            // The view model gets the item's audio and pronunciation hash, a callback that plays a
            // URL through playRingFromUrl, and a final callback that does nothing.
            viewModel.onClickVideoPlay(item.audio, item.pronHash, { viewModel.playRingFromUrl(it) }, {})
        }
        SizeBox(20)
        Row(
            modifier = Modifier.noneIndicationClickable {
                // The composition's context is cast to AppCompatActivity, so this card must be
                // hosted in one; any other context throws ClassCastException.
                DialogUtils.showWords(
                    requireActivity = context as AppCompatActivity,
                    dictHash = item.dict,
                    wordsRect = null
                )
            },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customText(
                text = stringResource(id = R.string.dict_label_definition),
                fontSize = 16.sp,
                color = ColorTokens.linkTextColor()
            )
            SizeBox(5)
            Image(
                painter = painterResource(id = R.mipmap.common_arrow_xs_right_purple),
                contentDescription = null
            )
        }
        SizeBox(67)
        // The user's wrong pick is shown as wrong; the others show whether they are the correct answer
        item.choices.forEachIndexed { index, choice ->
            if (item.wrongNo != null && index == item.wrongNo) {
                // A null choice text is drawn as an empty string rather than skipped, so indexes
                // stay aligned with wrongNo and correctNo.
                AnswerQuestionsDefaultChoiceWrong(choice ?: "")
            } else {
                // With four choices, wrongNo = 1 and correctNo = 2, index 1 is drawn as wrong,
                // index 2 is flagged correct, and indexes 0 and 3 are drawn unflagged; a null
                // number flags nothing.
                choiceItemWithCheck(choice ?: "", item.correctNo != null && index == item.correctNo)
            }
            SizeBox(10)
        }
        forgetChoice {
        }
        SizeBox(22)
        AnswerQuestionsNext {
            // Moving on happens only through this button, which hands control to the view model's
            // loadNextSet.
            viewModel.loadNextSet()
        }
        SizeBox(32)
    }
}
