/*
 * Renders a quiz answer option as a full-width CBPRow in two forms: a tappable plain option, and a
 * display option that can mark itself as the correct answer with a blue check icon. Both take
 * their background and text colors from ColorTokens, so the theme decides their look, and both set
 * the label at 15sp.
 */
package co.torvalix.lib.common.v2.ui.activity.aq.card.choice

import androidx.compose.foundation.Image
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
import androidx.compose.material.Text
import unnamed.ColorTokens

/**
 * Tapping anywhere on the row calls onClickItem, and the label is cut off after two lines.
 */
@Composable
fun choiceItem(choice: String, onClickItem: () -> Unit) {
    CBPRow(
        ColorTokens.choiceBackground(),
        7.dp,
        16.dp,
        15.dp,
        content = {
            Text(
                choice,
                color = ColorTokens.choiceText(),
                maxLines = 2,
                fontSize = 15.sp

            )
        },
        onClick = { onClickItem() },
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * No click handler is passed to CBPRow, and the label has no line limit, so a long answer wraps to
 * as many lines as it needs.
 */
@Composable
fun choiceItemWithCheck(choice: String, isRight: Boolean = false) {

    // When isRight is true, the label gets weight 1, so it fills the width left in the row and
    // pushes the 14dp check icon to the trailing edge; when false, the label keeps its natural
    // width and no icon is drawn.
    CBPRow(
        ColorTokens.choiceBackground(),
        7.dp,
        16.dp,
        15.dp,
        content = {
            if (isRight)
                Text(
                    choice,
                    color = ColorTokens.choiceText(),
                    fontSize = 15.sp,
                    modifier = Modifier.weight(1F)
                )
            else Text(
                choice,
                color = ColorTokens.choiceText(),
                fontSize = 15.sp,
            )

            if (isRight) {
                SizeBox(10)
                // The check icon has a null content description, so accessibility services treat
                // it as decorative and announce only the answer text.
                Image(
                    painter = painterResource(id = R.mipmap.common_check_bold_xs_blue),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                )
            }
        },
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    )

}
