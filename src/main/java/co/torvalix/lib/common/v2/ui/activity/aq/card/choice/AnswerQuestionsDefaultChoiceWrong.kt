/*
 * Draws a full-width choice row for an answer marked wrong. The choice text sits on the left and a
 * small close icon sits on the right, inside a rounded CBPRow. The row uses the container color
 * with a 7dp radius and 16dp horizontal and 15dp vertical padding.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card.choice

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

/**
 * Takes only the choice text and passes no onClick to CBPRow, so the row has no tap handler of its
 * own.
 */
@Composable
internal fun AnswerQuestionsDefaultChoiceWrong(choice: String) {
    // Modifier.weight(1f) gives the text all the width the 14dp icon and the SizeBox(10) call
    // leave, so the icon stays at the right edge. Text past two lines is cut. The icon has a null
    // contentDescription, so accessibility services skip it.
    CBPRow(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        bgColor = ColorTokens.containerColor(),
        radius = 7.dp,
        horizontalPadding = 16.dp,
        verticalPadding = 15.dp,
        content = {
        customText(
            text = choice,
            modifier = Modifier.weight(1f),
            color = ColorTokens.contentColor(),
            maxLines = 2,
            fontSize = 15.sp
        )
        SizeBox(10)
        Image(
            painter = painterResource(id = R.mipmap.common_close_bold_xs_white),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
        )
    })
}
