package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * Unlike UserInfoIconNumberBoxNew, this renders for any count, including zero or negative.
 */
@Composable
fun UserInfoIconNumberBox(
    iconRId: Int,
    modifier: Modifier = Modifier,
    count: Int,
    countColor: Long = ColorTokens.numberBoxTextColor()
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller's modifier applies only to the icon, not to the Row, so it never affects the
        // count text.
        Image(painter = painterResource(id = iconRId), contentDescription = "", modifier = modifier)
        Spacer(modifier = Modifier.size(2.dp))
        customText(
            StringUtils.instance.formatCount(num = count),
            color = countColor,
            style = AppTheme.typography().bodySmall,
            fontSize = 10.sp
        )
    }
}

@Composable
fun UserInfoIconNumberBoxNew(
    iconRId: Int,
    count: Int,
    countColor: Long = ColorTokens.numberBoxNewTextColor()
) {
    // Nothing is shown when there is no count
    if (count <= 0) return
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRId),
            modifier = Modifier.width(14.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(2.dp))
        customText(
            StringUtils.instance.formatCount(num = count),
            color = countColor,
            fontSize = 11.sp
        )
        // Trailing gap after the count; because the early return skips the whole Row, a hidden box
        // leaves no gap either.
        Spacer(modifier = Modifier.width(18.dp))
    }
}
