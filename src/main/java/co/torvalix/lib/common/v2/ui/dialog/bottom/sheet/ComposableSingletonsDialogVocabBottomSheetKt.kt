/*
 * Keeps two shared row-content lambdas, each run with a RowScope receiver, so the calling Row lays
 * out their children side by side. One shows a bold OK label. The other shows a book icon, then
 * SizeBox(13), then a second label. Both labels pass a string resource, buttonTextColor() and 17
 * sp to customTextFromResource.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.buttonTextColor

internal object ComposableSingletonsDialogVocabBottomSheetKt {
    val okButtonLambda: @Composable (RowScope.() -> Unit) = {
        customTextFromResource(
            textRes = co.torvalix.lib.common.v2.R.string.ok,
            color = buttonTextColor(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
    }
    /**
     * The icon has a fixed 13 by 21 dp size and no content description, so accessibility services
     * skip it and only the label is read.
     */
    val vocamineButtonLambda: @Composable (RowScope.() -> Unit) = {
        Image(
            painter = painterResource(id = R.mipmap.common_book_l_white),
            contentDescription = null,
            modifier = Modifier.size(width = 13.dp, height = 21.dp),
        )
        SizeBox(13)
        customTextFromResource(
            textRes = co.torvalix.lib.common.v2.R.string.pop_vocamine_btn,
            color = buttonTextColor(),
            fontSize = 17.sp,
        )
    }
}
