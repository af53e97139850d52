/*
 * Shows a stepper bound to a caller-owned `MutableState<Int>`. The minus and plus images change
 * the value by `step`, and the result is clamped to the range `min` to `max`. Because the
 * composable reads `number.value`, every change recomposes the dimming and the displayed number.
 * An optional red heart can appear before the number.
 */
package co.torvalix.lib.common.v2.ui.compose.weight

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.ColorTokens

/**
 * 加减控件
 */
@Composable
fun TorvalixAddSubtraction(
    number: MutableState<Int>,
    max: Int = Int.MAX_VALUE,
    min: Int = 0,
    step: Int = 1,
    fontColor: Color = ColorTokens.defaultFontColor(),
    showRedLikes: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // The button drops to half opacity once the value is no longer above `min`. The same
        // comparison is the first argument to `noneIndicationClickable`.
        Image(
            modifier = Modifier
                .alpha(if (number.value > min) 1f else 0.5f)
                .size(25.dp)
                .noneIndicationClickable(number.value > min, null, null, true) {
                    // The subtraction is done in `Long`, so a large `step` cannot wrap around
                    // below `Int.MIN_VALUE`. For example, with value 2, step 5 and min 0, the
                    // result is 2 - 5 = -3, which is raised to 0.
                    number.value = (number.value.toLong() - step).coerceAtLeast(min.toLong()).toInt()
                },
            painter = painterResource(id = R.mipmap.common_minus_circle_m_grey),
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(23.dp))
        // The heart and its 5dp gap are added only when `showRedLikes` is true.
        if (showRedLikes) {
            Image(
                modifier = Modifier
                    .size(19.dp),
                painter = painterResource(id = R.mipmap.common_heart_s_red),
                contentDescription = null
            )
            Spacer(modifier = Modifier.size(5.dp))
        }
        customText(
            text = number.value.toString(),
            color = fontColor,
            fontSize = 24.sp
        )
        Spacer(modifier = Modifier.width(23.dp))
        Image(
            modifier = Modifier
                .alpha(if (number.value < max) 1f else 0.5f)
                .size(25.dp)
                .noneIndicationClickable(number.value < max, null, null, true) {
                    // The addition is done in `Long` before clamping. For example, with value
                    // 2147483646, step 5 and the default max, the sum is 2147483651, which is cut
                    // to 2147483647 before `toInt`, so the value never overflows.
                    number.value = (number.value.toLong() + step).coerceAtMost(max.toLong()).toInt()
                },
            painter = painterResource(id = R.mipmap.common_plus_circle_m_grey),
            contentDescription = null
        )
    }
}
