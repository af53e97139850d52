/*
 * Renders the contents of a button row: an undo icon, an 8 dp gap, then the given text in the
 * primary text color at 15 sp. The same text also serves as the icon's content description.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors

/**
 * 等待队长确认中的按钮内容
 *
 * @param text 按钮显示文本，同时用作图标的内容描述。
 * @note 显示一个undo图标和文本。
 */
private class AwaitCaptainButtonContent(private val text: String) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The children are emitted in call order inside the caller's row, so the icon always comes
        // before the text.
        with(scope) {
            Image(
                painter = painterResource(id = R.mipmap.common_undo_s_puple),
                contentDescription = text
            )
            Spacer(Modifier.width(8.dp))
            val textColor = AppColors.textPrimary()
            customText(
                text = text,
                color = textColor,
                fontSize = 15.sp
            )
        }
    }


}
