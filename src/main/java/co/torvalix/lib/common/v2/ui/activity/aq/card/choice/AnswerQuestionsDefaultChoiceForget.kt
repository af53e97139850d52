/*
 * Renders the fixed "forgot" option: a full-width tappable row whose Chinese label 忘记了 is centered
 * both across and down the row, so it reads as a separate action rather than as one of the answer
 * choices.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card.choice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.common.CBPRow
import androidx.compose.material.Text
import unnamed.ColorTokens

/**
 * The label is plain black instead of a ColorTokens text color, while the background still follows
 * ColorTokens.choiceBackground; tapping calls onClickItem.
 */
@Composable
fun forgetChoice(onClickItem: () -> Unit) {
    CBPRow(
        ColorTokens.choiceBackground(),
        7.dp,
        16.dp,
        15.dp,
        content = {
            Text(
                "忘记了",
                color = Color.Black,
                fontSize = 15.sp
            )
        },
        onClick = { onClickItem() },
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    )
}
