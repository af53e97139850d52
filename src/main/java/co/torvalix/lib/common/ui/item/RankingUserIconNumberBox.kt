/*
 * Draws a centred pair of a small icon and a formatted count, used as one metric for a user on the
 * ranking page. The caller's modifier goes only to the image, not to the row, so it sizes or
 * styles the icon. The count's colour and boldness can be set by parameters.
 */
package co.torvalix.lib.common.ui.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppColors
import unnamed.AppTypography

/**
 * 排名页面个个用户的指标
 */
@Composable
public fun RankingUserIconNumberBox(
    iconRId: Int,
    modifier: Modifier,
    count: Int,
    countColor: Color = AppColors.countText(),
    countBoldFlag: Boolean = false
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(iconRId),
            contentDescription = "",
            modifier = modifier
        )
        // A 2dp gap separates the icon from the number.
        Spacer(modifier = Modifier.size(2.dp))
        // The raw count is passed through StringUtils.formatNumber before display; the bold flag
        // overrides the weight of the bodySmall style.
        customText(
            StringUtils.instance.formatNumber(count), color = countColor,
            fontWeight = if (countBoldFlag) FontWeight.Bold else FontWeight.Normal,
            textStyle = AppTypography.typography().bodySmall
        )
    }
}
