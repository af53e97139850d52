/*
 * Lays out a single centered row made of a fixed 20.dp green AI icon and a caller-chosen string,
 * both centered vertically. The panel in AiOptionsRecognizeFailed uses it as its header label.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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

import unnamed.ColorTokens

/**
 * text must be a string resource id rather than literal text, because it is passed straight to
 * customTextFromResource as textRes.
 */
@Composable
fun AiIconAndTextRow(
    @StringRes text: Int
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative: its null contentDescription keeps it out of accessibility
        // output, and its size stays fixed at 20.dp whatever the label's font size.
        Image(
            painter = painterResource(R.mipmap.common_ai_green_m),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )

        // SizeBox(6) sits between the icon and the label.
        SizeBox(6)

        customTextFromResource(
            textRes = text,
            color = ColorTokens.primaryText(),
            fontSize = 15.sp
        )
    }
}
