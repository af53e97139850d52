/*
 * Renders the tappable next row. It has the same shape and padding as the other choice rows but
 * uses the next container color. The caller's onClickItem is passed to CBPRow as its onClick.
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
 * # [AnswerQuestionsNext]
 *
 * 下一个
 *
 */
@Composable
internal fun AnswerQuestionsNext(onClickItem: () -> Unit) {
    // Unlike the forgot and wrong rows, the label has no maxLines limit, so a long translation
    // wraps freely. Arrangement.Center keeps it centred.
    CBPRow(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        bgColor = ColorTokens.nextContainerColor(),
        radius = 7.dp,
        horizontalPadding = 16.dp,
        verticalPadding = 15.dp,
        onClick = onClickItem,
        content = {
        customTextFromResource(
            textRes = R.string.ui_next,
            color = ColorTokens.contentColor(),
            fontSize = 15.sp
        )
    })
}
