/*
 * Shows the chat room's header line: a small round avatar, a formatted title holding the user's
 * name, and a country marker, all centered in one row. Tapping the avatar hands the user's hash
 * back to the caller through onClickUserAvatar, and the caller decides what to do with it.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.ui.material.autoSizeText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors
import unnamed.AppTheme

@Composable
fun TopUserInfoBox(
    userData: SimpleUserNetResponse,
    onClickUserAvatar : (userHash : String)->Unit
){
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // RoundedCornerShape(50) is a percentage, so a 50% corner on this 20dp square clips the
        // avatar to a full circle.
        TorvalixUserAvatar(
            userData, modifier = Modifier
                .size(20.dp)
                .clip(RoundedCornerShape(50))
                .noneIndicationClickable {
                    // Only the hash is passed up, not the whole response object.
                    onClickUserAvatar.invoke(userData.hash)
                })
        Spacer(Modifier.size(2.dp))
        // A null name is replaced by an empty string, so the title template is still formatted.
        // The text is given 17sp with a 9sp minimum.
        autoSizeText(
            TorvalixDataManage.formatText(
                stringResource(R.string.chat_group_title),
                userData.name ?: ""
            ), fontSize = 17.sp, fontMinSize = 9.sp,
            color = AppColors.textColor(),
            textStyle = AppTheme.typography.titleSmall
        )
        // The country marker gets an 18 by 12 dp box, which is a 3:2 shape.
        TorvalixUserCountry(userData, Modifier.size(18.dp, 12.dp))
    }
}
