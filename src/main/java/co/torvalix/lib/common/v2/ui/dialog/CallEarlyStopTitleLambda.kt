/*
 * Builds a heading block as lazy-list item content: an 80 dp gap, a large centered title, a 47 dp
 * gap, and then a smaller label. Both texts come from string resources. Everything is inside one
 * item, so the gaps and texts scroll together as a unit. Colors are read from ColorTokens at
 * composition time.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens

internal val CallEarlyStopTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(80.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Wrapping the title in a full-width Row with Arrangement.Center centers it horizontally,
        // and the 20 dp side padding keeps long titles off the edges.
        customText(
            text = stringResource(R.string.call_hangup_reason_title),
            modifier = Modifier.padding(horizontal = 20.dp),
            fontSize = 28.sp,
            lineHeight = 30.sp,
            fontWeight = FontWeight.SemiBold,
            color = ColorTokens.primaryTextColor(),
            textAlign = TextAlign.Center,
        )
    }
    Spacer(modifier = Modifier.size(47.dp))
    customText(
        text = stringResource(R.string.call_hangup_reason_label),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        color = ColorTokens.primaryTextColor(),
    )
}
