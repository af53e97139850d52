/*
 * Renders two small count badges, one for diamonds and one for points, each showing an icon
 * followed by a formatted number. Both composables follow the same path. The raw Int is formatted
 * through StringUtils.formatCount, then a ConstraintLayout holds a single centered Row with the
 * image, a spacer and customText. They keep no state, and each call stands on its own inside a
 * composition.
 */
package co.torvalix.lib.common.v2.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils

import unnamed.AppColors

/**
 * 显示钻石数量
 */
@Composable()
fun TorvalixDiamond(diamond: Int, fontSize: TextUnit = 22.sp) {
    // The string is rebuilt on every recomposition, so how large or negative counts appear depends
    // entirely on formatCount.
    val diamondNumStr = StringUtils.formatCount(diamond)
    ConstraintLayout(
        modifier = Modifier,
    ) {
        val (container, secondRef) = createRefs()
        Row(
            modifier = Modifier.constrainAs(container) { },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // A fixed 22 by 16 dp box scales the drawable to this size, and a null description
            // marks the icon as decorative.
            Image(
                painter = painterResource(R.drawable.l10_icon_diamond_01),
                contentDescription = null,
                modifier = Modifier.size(22.dp, 16.dp)
            )
            // The gap here is 5 dp, while the points badge uses 3 dp.
            Spacer(modifier = Modifier.size(5.dp))
            customText(
                text = diamondNumStr,
                color = AppColors.diamondTextColor(),
                fontWeight = FontWeight.Bold,
                fontSize = fontSize
            )
        }
    }
}

/**
 * 显示积分数量
 */
@Composable
fun TorvalixIntegral(integral: Int, fontSize: TextUnit = 13.sp) {
    val integralNumStr = StringUtils.formatCount(integral)
    ConstraintLayout(
        modifier = Modifier,
    ) {
        val (container, secondRef) = createRefs()
        // This follows the diamond badge's structure, but the text uses SemiBold weight with a 13
        // sp default.
        Row(
            modifier = Modifier.constrainAs(container) { },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // No size modifier is set, so the icon keeps its drawable's intrinsic size.
            Image(painter = painterResource(R.drawable.l10_icon_point_01), null)
            Spacer(modifier = Modifier.size(3.dp))
            customText(
                text = integralNumStr, color = AppColors.integralTextColor(),
                fontWeight = FontWeight.SemiBold,
                fontSize = fontSize
            )
        }
    }
}
