package co.torvalix.lib.common.v2.ui.activity.call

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

import unnamed.ColorTokens

/**
 * 私密标签：锁图标加“私密”文字
 */
internal val lockLabelLambda: @Composable RowScope.() -> Unit = {
    Image(painter = painterResource(id = R.mipmap.common_lock_xs_white), contentDescription = null, modifier = Modifier.size(20.dp))
    SizeBox(width = 5)
    customTextFromResource(
        resId = R.string.ui_private,
        color = ColorTokens.overlayTextColor(),
        fontSize = 15.sp, fontWeight = FontWeight.SemiBold
    )

}
