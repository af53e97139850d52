/*
 * Draws a fixed top bar for the feedback screen: a back icon, a title from resources and an
 * official badge that is always shown, with no data parameter. Only the back tap is reported,
 * through onClickBack.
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
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

@Composable
fun TopNotiupportContent(onClickBack: () -> Unit) {
    // The weighted spacers take all the leftover width, so Center arrangement has no free space
    // left to distribute.
    val arrangement = Arrangement.Center
    Row(
        modifier = Modifier
            .fillMaxWidth() // top bar 는 화면 너비 모두 채운다.
            .heightIn(min = 50.dp)
            .background(color = AppColors.topBarBackground),
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(painterResource(R.mipmap.l10_icon_back_01), null, modifier = Modifier.padding(vertical = 12.dp).padding(start = 14.dp).noneIndicationClickable { onClickBack() })
        // Leftover width splits 1/2.2 before the title and 1.2/2.2 after the badge: with 110dp
        // left, 50dp goes before and 60dp after, which moves the title group slightly left.
        Spacer(Modifier.weight(1f)) // 좌우 여백 비율(1 : 1.2)로 제목 위치를 정한다.
        customTextFromResource(R.string.feedback_title, color = AppColors.titleText, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.width(5f.dp))
        // Unlike the group bar, this badge is unconditional; clip comes before background so the
        // fill gets rounded corners, and padding follows so the fill covers it.
        customTextFromResource(
            R.string.noti_label_official,
            Modifier.clip(RoundedCornerShape(4.dp)).background(color = AppColors.officialLabelBackground).padding(horizontal = 5f.dp, vertical = 2.dp),
            color = AppColors.officialLabelText,
            fontSize = 11.sp,
        )
        Spacer(Modifier.weight(1.2f))
    }
}
