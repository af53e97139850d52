package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.userInfoByCenterRowStyle2ByUser

import unnamed.AppColors
import unnamed.UserFeelingHelper

/**
 * Like UserLikeItem, but SpaceBetween pushes the reaction icon to the far end, vertically centred
 * against the user info.
 */
@Composable
fun UserFeelingItem(item: ReactedUsers) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.itemBackground)
            .padding(vertical = 12.dp, horizontal = 19.dp)
            .noneIndicationClickable(onClick = {
                item.user?.hash?.let {
                    // Taps are ignored when the user or its hash is missing.
                    PageUtils.instance.openFinalInfo(it)
                }
            }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween, content = {
            item.user?.userInfoByCenterRowStyle2ByUser(
                totalDescriptionColor = AppColors.primaryText,
                nameWeight = FontWeight.Bold
            )
            item.reaction?.let { UserFeelingHelper.instance.findByReaction(it) }?.let {
                // Drawn only when the reaction is set and findByReaction finds a match; otherwise
                // the row shows the user info alone. The icon has no content description.
                Image(
                    painterResource(id = it.roundSmallIcon), contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        })
}
