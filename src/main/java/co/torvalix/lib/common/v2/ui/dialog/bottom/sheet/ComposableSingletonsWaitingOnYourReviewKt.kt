/*
 * Holds one shared row-content lambda that draws a small white book icon, 13 by 16 dp with no
 * content description, followed by a label. The label passes a string resource, buttonTextColor()
 * and 17 sp to customTextFromResource.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.buttonTextColor

internal object ComposableSingletonsWaitingOnYourReviewKt {
    /**
     * The icon and the text have no spacer between them, so any gap between them must come from
     * the arrangement of the calling Row.
     */
    val waitingReviewLambda: @Composable (RowScope.() -> Unit) = {
        Image(
            painter = painterResource(id = R.mipmap.common_book_white_s),
            contentDescription = null,
            modifier = Modifier.size(width = 13.dp, height = 16.dp),
        )
        customTextFromResource(
            textRes = co.torvalix.lib.common.v2.R.string.vocab_review_btn_start,
            color = buttonTextColor(),
            fontSize = 17.sp,
        )
    }
}
