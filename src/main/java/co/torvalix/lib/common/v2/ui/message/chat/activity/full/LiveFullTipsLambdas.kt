/*
 * Holds one composable lambda, scoped to AnimatedVisibilityScope, that draws a single tip line
 * from a string: a 14dp white light icon, a SizeBox(3), then the text at 15sp in contentTextColor.
 * The lambda is built once in a private val and exposed only through the getter, so every caller
 * shares that same instance. The Row fills the width and starts at the left, with items centred
 * vertically.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.contentTextColor

/**
 * LiveFullTips 中 AnimatedContent 使用的提示行样式定义
 */
object LiveFullTipsLambdas {

    // 存储 liveFullTipsLambda 的lambda
    private val liveFullTipsLambda: @Composable AnimatedVisibilityScope.(String) -> Unit =
        { text ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription means accessibility services skip this icon.
                Image(
                    modifier = Modifier.size(14.dp),
                    painter = painterResource(R.mipmap.common_light_xs_white),
                    contentDescription = null
                )

                SizeBox(3)

                // A maxLines of 9999 lets a long tip wrap over as many lines as it needs instead
                // of being cut short.
                customText(
                    text = text,
                    color = contentTextColor,
                    fontSize = 15.sp,
                    maxLines = 9999,
                )
            }
        }

    // Getter 方法
    fun getLiveFullTipsLambda(): @Composable AnimatedVisibilityScope.(String) -> Unit {
        // Returns the stored instance; no new lambda is made per call.
        return liveFullTipsLambda
    }
}
