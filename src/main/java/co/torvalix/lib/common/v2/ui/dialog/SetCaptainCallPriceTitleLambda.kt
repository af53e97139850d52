/*
 * Renders the price title as lazy-list item content: one centered 28 sp SemiBold heading followed
 * by a 47 dp gap, with no top spacer, unlike the other title lambdas.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens

/**
 * fillMaxWidth comes before padding, so the 20 dp horizontal inset is taken from inside the full
 * width rather than added outside it.
 */
internal val SetCaptainCallPriceTitleLambda: @Composable LazyItemScope.() -> Unit = {
    customText(
        text = stringResource(R.string.call_price_title),
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        fontSize = 28.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.SemiBold,
        color = ColorTokens.primaryTextColor(),
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.size(47.dp))
}
