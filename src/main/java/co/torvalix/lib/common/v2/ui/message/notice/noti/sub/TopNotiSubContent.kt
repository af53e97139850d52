/*
 * Draws the top bar of a notice group screen from one NotiGroupsItem: a back icon, the group title
 * with an optional official badge, and a read-all text button. The caller supplies both callbacks,
 * and taps only invoke them, since no state is held here.
 */
package co.torvalix.lib.common.v2.ui.message.notice.noti.sub

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

@Composable
fun TopNotiSubContent(data: NotiGroupsItem, onClickBack: () -> Unit, onAllReadClick: () -> Unit) {
    // SpaceBetween puts the back icon at the start, the read-all text at the end and equal gaps on
    // either side of the title group, so the title is centered only when the two side items are
    // the same width.
    val arrangement = Arrangement.SpaceBetween
    Row(
        modifier = Modifier
            .fillMaxWidth() // top bar 는 화면 너비 모두 채운다.
            .heightIn(min = 50.dp)
            .background(color = AppColors.topBarBackground),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes before the click modifier, so only the icon's own bounds respond to taps,
        // not its 14dp start or 12dp vertical padding.
        Image(painterResource(R.mipmap.l10_icon_back_01), null, modifier = Modifier.padding(vertical = 12.dp).padding(start = 14.dp).noneIndicationClickable { onClickBack() })
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // A null title renders as empty text instead of failing.
            customText(data.title ?: "", color = AppColors.titleText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            // Only a value of exactly 1 shows the badge and its 5dp gap; any other value drops
            // both.
            if (data.official==1) {
                Spacer(Modifier.width(5f.dp))
                customTextFromResource(
                    R.string.noti_label_official,
                    Modifier.clip(RoundedCornerShape(4.dp)).background(color = AppColors.officialLabelBackground).padding(horizontal = 5f.dp, vertical = 2.dp),
                    color = AppColors.officialLabelText,
                    fontSize = 11.sp,
                )
            }
        }
        // The 17dp end padding sits outside the click modifier, so that margin does not respond to
        // taps.
        customTextFromResource(
            R.string.noti_list_btn_read,
            modifier = Modifier.padding(end=17.dp).noneIndicationClickable(onClick = onAllReadClick),
            color = AppColors.readAllText,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
