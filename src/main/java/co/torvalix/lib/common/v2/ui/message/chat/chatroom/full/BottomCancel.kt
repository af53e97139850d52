/*
 * A cancel control that stacks a red circular close icon above a cancel label, both centred in a
 * column. A tap anywhere on the column calls onClickCancel.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.ColorTokens

@Composable
fun BottomCancel(onClickCancel: () -> Unit) {
    // The click modifier is on the whole Column, so the icon, the gap and the text form one tap
    // target. The callback is looked up and called when the tap happens.
    Column(
        modifier = Modifier.noneIndicationClickable(onClick = { onClickCancel() }),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null content description keeps the icon out of accessibility, leaving the label below
        // as the spoken text.
        Image(
            painter = painterResource(R.mipmap.close_m_circle_red_full),
            contentDescription = null,
            modifier = Modifier.size(45.dp)
        )

        SizeBox(8)

        customTextFromResource(
            textRes = R.string.ui_cancel,
            color = ColorTokens.b1(),
            fontSize = 17.sp
        )
    }
}
