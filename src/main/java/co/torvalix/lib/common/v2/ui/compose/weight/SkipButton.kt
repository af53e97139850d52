/*
 * Renders a skip button: showSkipButton unpacks a SkipActionData into its title and click action
 * and hands them to drawSkipButton, which draws a Material3 Button with 16dp outer padding around
 * the title text in the token button colour.
 */
package co.torvalix.lib.common.v2.ui.compose.weight

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.bean.common.SkipActionData
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.ColorTokens

/**
 * skip按钮
 * @param data SkipActionData Skip按钮显示相关数据
 */
@Composable
fun showSkipButton(
    data: SkipActionData
) {
    drawSkipButton(data.title, data.onClickAction)
}

@Composable
fun drawSkipButton(
    title: String, onClickAction: () -> Unit
) {
    // RoundedCornerShape(20) is a percent of the shorter side, so a 40dp-tall button gets 8dp
    // corners.
    val buttonShape = RoundedCornerShape(20) // 设置圆角
    Button(
        onClick = onClickAction, // 点击事件
        modifier = Modifier
            .padding(16.dp), // 外边距
        shape = buttonShape // 按钮形状
    ) {
        customText(
            text = title,
            color = ColorTokens.buttonTextColor(),
            fontSize = 15.sp
        )
    }
}
