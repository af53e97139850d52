/*
 * Draws a one-row presence indicator for the chat room header: a small filled circle followed by a
 * status label, both chosen from the single standby value passed in.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.top

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.ColorTokens

@Composable
fun BuildOnLineStatus(standby: Int){
    // Only exactly 0 counts as offline; any other value, including negative ones, gets the standby
    // dot.
    val dotColor = if(standby == 0) ColorTokens.offlineDot() else ColorTokens.standbyDot()
    // Uses the same test as the dot so that colour and label always agree.
    val txtRes = if(standby == 0) R.string.ui_offline else R.string.ui_standby
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty Surface clipped to CircleShape is the filled dot, and the 8dp spacer after it
        // sets the gap before the label.
        Surface(
            modifier = Modifier.size(13.dp),
            shape = CircleShape,
            color = dotColor,
            content = {},
        )
        Spacer(modifier = Modifier.width(8.dp))
        customTextFromResource(
            textRes = txtRes,
            color = ColorTokens.statusText(),
            fontSize = 17.sp,
        )
    }
}
