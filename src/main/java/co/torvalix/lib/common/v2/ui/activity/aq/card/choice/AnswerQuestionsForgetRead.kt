/*
 * Shows a full-width rounded row with the localized ui_forgot label. It uses the same container
 * color, 7dp radius and 16dp/15dp padding as the wrong-choice row, and it takes no parameters.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

/**
 * # [AnswerQuestionsForgetRead]
 *
 * 遗忘
 *
 */
@Composable
internal fun AnswerQuestionsForgetRead() {
    // There is no onClick and the text has no weight, so Arrangement.Center keeps the label
    // centred. Labels longer than two lines are cut.
    CBPRow(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        bgColor = ColorTokens.containerColor(),
        radius = 7.dp,
        horizontalPadding = 16.dp,
        verticalPadding = 15.dp,
        content = {
        customTextFromResource(
            textRes = R.string.ui_forgot,
            color = ColorTokens.contentColor(),
            maxLines = 2,
            fontSize = 15.sp
        )
    })
}
