package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R

import unnamed.ColorTokens

/**
 * 通话详情页面topBar相关
 */

internal val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.call_detail_title),
        modifier = Modifier.fillMaxWidth(),
        color = ColorTokens.headingTextColor(),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
/**
 * A null contentDescription marks the icon as decorative, so accessibility services announce
 * nothing for it.
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.l10_icon_back_left_01), contentDescription = null)
}

/**
 * Also decorative: with a null contentDescription, screen readers skip this icon.
 */
internal val moreIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.l10_icon_more_03), contentDescription = null)
}
