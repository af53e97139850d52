/*
 * Shows a tap-to-retry prompt: an image above a retry label, stacked and centred in a Box sized by
 * the caller's modifier. A full-size variant appends fillMaxSize and delegates. Taps go straight
 * to the caller's onClick. The composable keeps no state, so the caller decides what reloading
 * means and when to replace this prompt.
 */
package co.torvalix.lib.common.v2.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.ColorTokens

@Composable
fun TorvalixRefresh(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        // The click modifier sits on the Column rather than the Box, so only the image and label
        // area takes taps, not the empty space around it.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.noneIndicationClickable(onClick = { onClick() })
        ) {
            // Reuses the load_end string as the image's content description, as the empty-list
            // placeholder does.
            Image(
                painterResource(R.mipmap.common_refresh_l_purple),
                stringResource(R.string.load_end),
                modifier = Modifier.width(120.dp),
            )
            Spacer(Modifier.size(10.dp))
            customTextFromResource(textRes = R.string.ui_retry,
                color = ColorTokens.textPrimary(),
                fontSize = 18.sp
            )
        }
    }
}

@Composable
fun TorvalixRefreshFull(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // fillMaxSize follows the caller's modifier, as in TorvalixEmptyListFull, so the retry prompt
    // centres in the remaining area.
    TorvalixRefresh(onClick, modifier.fillMaxSize())
}
