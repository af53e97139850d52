/*
 * Composes a title block as lazy-list item content: an 80 dp top gap followed by one 28 sp
 * SemiBold title from R.string.call_review_title.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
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
 * Unlike the early-stop title, this text is not wrapped in a Row and no gap follows it, so any
 * spacing below comes from whatever item the list places next.
 */
internal val CallerWriteReviewTitleLambda: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.size(80.dp))
    customText(
        text = stringResource(R.string.call_review_title),
        modifier = Modifier.padding(horizontal = 20.dp),
        fontSize = 28.sp,
        lineHeight = 30.sp,
        fontWeight = FontWeight.SemiBold,
        color = ColorTokens.primaryTextColor(),
        textAlign = TextAlign.Center,
    )
}
