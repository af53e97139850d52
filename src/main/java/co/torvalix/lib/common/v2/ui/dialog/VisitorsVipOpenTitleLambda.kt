/*
 * Composes the VIP heading as lazy-list item content: a 63 dp gap, a horizontally centered title
 * read by resource id, and a 24 dp gap, all scrolling as one item.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource

import unnamed.ColorTokens

internal val VisitorsVipOpenTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(63.dp))
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // customTextFromResource takes the resource id itself rather than a resolved string, and
        // the color comes from ColorTokens.vipTitleColor instead of the primary text color used by
        // the other titles.
        customTextFromResource(
            textRes = R.string.pop_vip_title,
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
            color = ColorTokens.vipTitleColor(),
        )
    }
    Spacer(Modifier.height(24.dp))
}
