/*
 * Holds one parameterless composable lambda on RowScope that draws a fixed label: a 20dp white AI
 * icon, a SizeBox(7), then the calling_ai_btn_suggest string at 15sp in contentTextColor. Since it
 * extends RowScope, it can only be invoked inside a Row, and that Row decides arrangement and
 * alignment.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource

import unnamed.contentTextColor

/**
 * real time speech translation 中 CBPRow 内容的样式定义
 */
object RealTimeSpeechTranslationLambdas {

    // 存储 realTimeSpeechTranslationLambda 的lambda
    private val speechTranslationLambda: @Composable RowScope.() -> Unit =
        {
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.mipmap.common_ai_white_m),
                contentDescription = null
            )

            SizeBox(7)

            customTextFromResource(
                textRes = R.string.calling_ai_btn_suggest,
                fontSize = 15.sp,
                color = contentTextColor,
            )
        }

    // Getter 方法
    fun getSpeechTranslationLambda(): @Composable RowScope.() -> Unit {
        // Hands out the single stored lambda. Its text comes from a resource, so callers cannot
        // change what it shows.
        return speechTranslationLambda
    }
}
