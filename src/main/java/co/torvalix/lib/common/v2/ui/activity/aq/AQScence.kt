/*
 * Lays out the answer-questions screen as a full-size column on the page background: a top bar, a
 * gap from SizeBox(30), then the question card. One AnswerQuestionsViewModel is passed down to
 * both the bar and the card. The top bar reads the model's progress each time it composes. Its
 * back icon does not close the screen directly; it passes activity.finish to reviewSetEnd as a
 * callback, so the view model decides when, and whether, the activity ends.
 */
package co.torvalix.lib.common.v2.ui.activity.aq

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.activity.aq.card.AnswerQuestionsCard
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel
import unnamed.AppColors

@Composable
fun AmswerQquestionsScence(activity: BaseRootActivity, viewModel: AnswerQuestionsViewModel) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AnswerQuestionsTop(activity, viewModel)

        SizeBox(30)

        AnswerQuestionsCard(viewModel)
    }
}

@Composable
private fun AnswerQuestionsTop(activity: BaseRootActivity, model: AnswerQuestionsViewModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Here size comes before the click modifier and padding after it. The whole 50dp box is
        // the tap target, and the icon is drawn inside it at 26dp after the 12dp padding on each
        // side.
        Image(
            painter = painterResource(id = R.mipmap.l10_icon_back_02), contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .noneIndicationClickable { model.reviewSetEnd { activity.finish() } }
                .padding(12.dp)
        )
        // Material's indicator expects progress from 0 to 1, so 0.25 fills a quarter of the track.
        // Inside the Row, fillMaxWidth takes the width left after the 50dp icon, and the round
        // stroke cap rounds the ends of the drawn bar.
        LinearProgressIndicator(
            progress = model.progress.value,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(4.dp))
                .height(8.dp)
                .padding(horizontal = 24.dp),
            color = AppColors.progressColor(),
            backgroundColor = AppColors.progressTrackColor(),
            strokeCap = StrokeCap.Round
        )
    }
}
