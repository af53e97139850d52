/*
 * Renders one ranked entry in a supporters list as a bordered, rounded, clickable row. The row
 * shows a rank label, the user's thumbnail, and a column with the name and flag above the amount.
 * The caller supplies the zero-based position and the list entry, and every value shown is read
 * from that entry. Tapping anywhere on the row opens the user's info page, keyed by the user's
 * hash.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center.item

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.TorvalixIntegral
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.message.compose.UserNameAndFalg

import unnamed.AppColors
import unnamed.AppUrls

/**
 *    desc   : 呼人气的帖子
 */

@Composable
fun CaptainCallBestSupportItem(index: Int, data: DiscoverPatronList) {
    // The border's RoundedCornerShape uses 9 dp, the same value passed as radius, so the outline
    // follows the row's corners. The rank label adds one to the zero-based index, so index 0 shows
    // "#1" and index 4 shows "#5".
    CBPRow(
        bgColor = AppColors.itemBackground(),
        radius = 9.dp,
        horizontalPadding = 16.dp,
        verticalPadding = 14.dp,
        modifier = Modifier.border(1.dp, AppColors.itemBorder(), RoundedCornerShape(9.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        onClick = { PageUtils.openFinalInfo(data.user.hash) },
        content = {
        customText(
            text = "#${index + 1}",
            color = AppColors.rankText(),
            fontSize = 22.sp,
            fontWeight = FontWeight.SemiBold,
        )
        SizeBox(10)
        TorvalixCircleImage(
            netUri = AppUrls.getSharedFileUrl(data.user.imgThumb),
            modifier = Modifier.size(40.dp)
        )
        SizeBox(9)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column is top-start aligned, so the name, flag and amount line up on the left
            // edge after the avatar.
            UserNameAndFalg(data.user)
            SizeBox(3)
            // The amount is taken from the list entry, not from the user object, so it is the
            // value this entry ranks by.
            TorvalixIntegral(data.amount)
        }
    })
}
