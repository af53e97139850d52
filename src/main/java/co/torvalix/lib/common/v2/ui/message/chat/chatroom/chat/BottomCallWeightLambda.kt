/*
 * Provides reusable row content for a call button: a 24 by 17 dp call icon, SizeBox(8) between
 * them, then the call label in 17 sp semibold text in the surface color.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

/**
 * Typed as a RowScope extension so it can be passed directly to any Row-based content slot, such
 * as a Material Button's content, where the icon and text sit side by side.
 */
val bottomCallWeightLambda: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.mipmap.common_call_m_white),
        contentDescription = null,
        modifier = Modifier.size(24.dp, 17.dp)
    )
    SizeBox(8)

    customText(
        stringResource(R.string.ui_call),
        fontSize = 17.sp,
        fontWeight = FontWeight.SemiBold,
        color = ColorTokens.surfaceColor
    )
}
