/*
 * Draws one full-width, 44 dp tall option row whose text comes from a string resource,
 * left-aligned and vertically centered, and forwards taps to the given callback.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.ColorTokens

@Composable
fun ReviseStyleItem(@StringRes text: Int, onSelectItem: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 20.dp)
            .noneIndicationClickable {
                onSelectItem.invoke()
            }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
    ) {
        customTextFromResource(
            text,
            color = ColorTokens.b0(),
            maxLines = 999,
            fontSize = 17.sp
        )
    }
}
