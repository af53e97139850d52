/*
 * Renders one row of the discover patrons ranking on the item background: an optional rank, the
 * avatar, the name with flag, and the amount shown by TorvalixIntegral at the far end. A tap on
 * the row opens the user's page by hash through PageUtils. The avatar's own click is turned off,
 * so the row handles the tap.
 */
package co.torvalix.lib.common.ui.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.ui.common.TorvalixIntegral
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.ui.message.compose.UserNameAndFalg
import unnamed.AppColors

@Composable
fun DisCoverPatronItem(
    item: DiscoverPatronList
) {
    val context = LocalContext.current
    // The background is applied before the padding, so its colour also fills the padded area.
    Row(
        modifier = Modifier
            .background(AppColors.itemBackground())
            .padding(horizontal = 24.dp, vertical = 15.dp)
            .noneIndicationClickable {
                PageUtils.instance.openFinalInfo(item.user.hash)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        //排名
        if (item.rank > 0) {
            // The rank text and its gap are drawn only when the rank is above zero; with a rank of
            // 0, the row starts at the avatar with no leading space.
            customText(
                text = "${item.rank}",
                color = AppColors.primaryText(), fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold
            )
            SizeBox(21)
        }

        //用户头像
        RoundUserAvatar(imgThumb = item.user.imgThumb, hash = item.user.hash, canClick = false)
        SizeBox(10)

        //用户昵称和国旗
        UserNameAndFalg(item.user)
        // The weighted spacer takes all leftover width and keeps the amount at the right edge,
        // however long the name is.
        Spacer(modifier = Modifier.weight(1f))

        //赫德币
        TorvalixIntegral(integral = item.amount)
    }
}
