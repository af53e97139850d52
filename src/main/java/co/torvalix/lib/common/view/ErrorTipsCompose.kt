/*
 * Renders an error block: the caller's message in red above a row with a refresh icon and a
 * localized retry label. The whole full-width column is one tap target that calls onRetry, so a
 * tap on the message, icon or label all trigger a retry.
 */
package co.torvalix.lib.common.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

// 错误提示布局
@Composable
fun ErrorTipsCompose(errorText: String, onRetry: () -> Unit) {
    // fillMaxWidth stretches the tap area across the parent. Vertical centering only shows when
    // the parent gives the column more height than its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .noneIndicationClickable { onRetry() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        customText(
            text = errorText,
            color = Color(0xFFD0021B),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
        )
        SizeBox(9)
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, leaving the
            // label beside it to carry the meaning.
            Image(
                modifier = Modifier.size(10.dp, 13.dp),
                painter = painterResource(id = R.mipmap.web_refresh_purple),
                contentDescription = null,
            )
            // The label comes from a string resource, so it follows the device locale, while
            // errorText is shown exactly as passed.
            customTextFromResource(
                textRes = R.string.ui_retry,
                color = Color(0xFF591B85),
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
