/*
 * Renders one row of a visitors list: a 40dp circular avatar, then a column with the visitor's
 * badge and nickname above their flag and native languages. The isVip flag drives both masked
 * areas. When it is false, the avatar and the name line are hidden behind a mask, and the avatar
 * can be tapped only when it is true. Taps on the row call onMyVisitorsClick, and every shown
 * value comes from the caller.
 */
package co.torvalix.user.v2.ui.info.visitors

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.components.TorvalixMaskContent
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.ui.message.compose.UserVipIconAndNickName

import unnamed.ColorTokens

/**
 * isVip only controls masking and avatar tapping, while the separate vip number is passed to the
 * name line's badge; nothing here checks the two against each other.
 */
@Composable
fun MyVisitorsItem(
    isVip: Boolean,
    imgThumb: String,
    hash: String,
    vip: Int,
    name: String,
    country: String,
    langsNative: ArrayList<UserNativeLangData>,
    gHearts: Int,
    onMyVisitorsClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Padding comes before clickable in the modifier chain, so the touch area sits inside the 16dp
    // by 15dp inset, while the background fills the whole row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth()
            .background(color = ColorTokens.itemBackgroundColor())
            .padding(horizontal = 16.dp, vertical = 15.dp)
            .clickable { onMyVisitorsClick() }
    ) {
        // Avatar is masked for users without VIP
        TorvalixMaskContent(
            content = {
                RoundUserAvatar(
                    imgThumb = imgThumb,
                    hash = hash,
                    canClick = isVip,
                )
            },
            maskVisible = isVip.not(),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .noneIndicationClickable { }
        )
        Spacer(modifier = Modifier.width(5.dp))
        // fillMaxWidth here takes only the width left in the Row after the 40dp avatar and the 5dp
        // spacer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The fixed 20dp height keeps the name line the same size whether the mask is shown or
            // not.
            TorvalixMaskContent(
                content = {
                    UserVipIconAndNickName(
                        vip = vip,
                        nickName = name,
                        gHearts = gHearts,
                        country = country,
                        fontWeight = FontWeight.SemiBold,
                        nickNameTextColor = ColorTokens.userStatusTextColor()
                    )
                },
                maskVisible = isVip.not(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The flag and languages stay unmasked, so they show even when isVip is false.
            NationalFlagAndLang(
                country = country,
                langsNative = langsNative
            )
        }
    }
}
