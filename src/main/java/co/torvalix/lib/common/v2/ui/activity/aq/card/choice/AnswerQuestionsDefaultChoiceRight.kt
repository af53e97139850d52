/*
 * Renders the answer option shown as correct: a full-width row on
 * ColorTokens.rightChoiceBackground with the label followed by a white check icon. No click
 * handler is passed, unlike choiceItem and forgetChoice, which take onClickItem.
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
import androidx.compose.material.Text
import unnamed.ColorTokens

/**
 * The label has weight 1, so it takes all the width left after the spacer and the 14dp icon, which
 * keeps the icon at the trailing edge even for short answers.
 */
@Composable
fun rightChoice(choice: String) {
    // As in choiceItem, the label stops at two lines, and the white icon has a null content
    // description, so screen readers skip it.
    CBPRow(
        ColorTokens.rightChoiceBackground(),
        7.dp,
        16.dp,
        15.dp,
        content = {

            Text(
                choice,
                color =  ColorTokens.rightChoiceText(),
                maxLines = 2,
                fontSize = 15.sp,
                modifier = Modifier.weight(1F)

            )

            SizeBox(10)
            Image(
                painter = painterResource(id = R.mipmap.common_check_bold_xs_white),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )

        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier.fillMaxWidth()
    )
}
