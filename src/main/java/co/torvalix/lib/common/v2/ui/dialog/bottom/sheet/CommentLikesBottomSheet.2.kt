package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.userInfoByCenterRowStyle2ByUser

import unnamed.AppColors

/**
 * One row in a reacted-users list. When item.user is null the row still draws its padded
 * background but shows no user info.
 */
@Composable
fun UserLikeItem(item: ReactedUsers) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.itemBackground)
            .padding(vertical = 12.dp, horizontal = 19.dp)
            .noneIndicationClickable(onClick = {
                item.user?.hash?.let {
                    // Taps do nothing unless both the user and its hash are present.
                    PageUtils.instance.openFinalInfo(it)
                }
            }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start, content = {
            item.user?.userInfoByCenterRowStyle2ByUser(
                totalDescriptionColor = AppColors.primaryText,
                nameWeight = FontWeight.Bold
            )
        })
}
