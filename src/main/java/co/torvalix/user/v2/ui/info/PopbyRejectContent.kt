/*
 * Draws a small rounded popup card holding three texts: a bold one-line title, a description, and
 * an underlined line that opens the code of conduct when tapped. The Context is held only so that
 * the tap handler for that last line can be built with it.
 */
package co.torvalix.user.v2.ui.info

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.ColorTokens

class PopbyRejectContent(private val context: Context) {
    /**
     * Modifier order sets the sizes. The 25 dp end padding is applied before clip and background,
     * so the gap sits outside the rounded card. Of the 230 dp width, 205 dp is card, and after the
     * 15 dp inner padding on each side the text gets 175 dp.
     */
    @Composable
    fun invoke() = Column(
        Modifier
            .width(230.dp)
            .padding(end = 25.dp)
            .clip(RoundedCornerShape(7.dp))
            .background(ColorTokens.popBackground(), RoundedCornerShape(7.dp))
            .padding(horizontal = 15.dp, vertical = 19.dp),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Only the title is capped at one line; the two texts below may wrap.
        customText(
            text = stringResource(R.string.ui_dialog_status_offline),
            color = ColorTokens.popText(),
            maxLines = 1,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold
        )
        SizeBox(3)
        customText(
            text = stringResource(R.string.ui_dialog_status_offline_desc),
            color = ColorTokens.popText(),
            fontSize = 13.sp
        )
        SizeBox(8)
        // The whole text is the click target. A new PopbyRejectOpenCodeOfConduct is constructed
        // each time this composes.
        customText(
            text = stringResource(R.string.ui_dialog_status_offline_desc_rule),
            modifier = Modifier.noneIndicationClickable(onClick = PopbyRejectOpenCodeOfConduct(context)),
            color = ColorTokens.popText(),
            fontSize = 13.sp,
            textDecoration = TextDecoration.Underline
        )
    }
}
