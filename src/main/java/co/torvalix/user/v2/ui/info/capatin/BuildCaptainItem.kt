/*
 * Draws a tappable card row for a crew captain entry: a language avatar, a title line, a guide
 * line and trailing icons. selfFlag picks between two pairs of string resources and decides
 * whether the green call image appears. The language name from crewSet.lang fills a format slot in
 * one string of each pair. A tap on the card calls onEnterTeamChat. onEnterTeamManager,
 * onMoreClick, amICrewStatus and masterNickName are not read here.
 */
package co.torvalix.user.v2.ui.info.capatin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.bean.common.CrewSet
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixSpaceAvatar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R

import unnamed.AppColors

@Composable
fun BuildCaptainItem( //组队
    selfFlag: Boolean, crewSet: CrewSet,
    amICrewStatus: Boolean, masterNickName: String,
    onEnterTeamChat: () -> Unit,
    onEnterTeamManager: () -> Unit,
    bgColor: Color,
    onMoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. bgColor is painted across the full width before the outer
    // padding, and the clip and card background come after it. This gives a rounded card inset by
    // 17dp/10dp on a bgColor strip. The clickable comes after the inner padding, so it covers the
    // card's content region.
    Row(
        modifier
            .fillMaxWidth()
            .background(bgColor)
            .padding(horizontal = 17.dp, vertical = 10.dp)
            .clip(RoundedCornerShape(11.dp))//圆角设置
            .background(AppColors.cardBackground())
            .padding(horizontal = 15.dp, vertical = 17.dp)
            .noneIndicationClickable {
                onEnterTeamChat()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        val icon = DataAss.getIconLangByRound(crewSet.lang)
        val langName = DataAss.getStringLangName(context, crewSet.lang)
        // A resource id of 0 means no icon for this language, so the avatar is skipped. The 10dp
        // spacer below is still added.
        if (icon != 0) {
            val painter = painterResource(id = icon)
            TorvalixSpaceAvatar(
                painter,
                modifier = Modifier.size(40.dp),
                starSize = 15.dp
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // weight(1F) gives the text column all remaining width, which keeps the trailing icons
        // pinned to the right edge.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //我是队长
            // 其他人戴上队长标签
            val str = if (selfFlag) {
                stringResource(id = R.string.mypage_captain_title)
            } else {
                // For another user's card, the language name is formatted into the title. For the
                // user's own card it goes into the guide line instead (see the self branch of
                // str2).
                stringResource(id = R.string.homepage_captain_title).format(langName)
            }

            customText(
                text = str,
                color = AppColors.primaryText(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.size(2.5.dp))
            val str2 = if (selfFlag) {
                stringResource(id = R.string.mypage_captain_guide).format(langName)
            } else {
                stringResource(id = R.string.homepage_captain_guide)
            }

            customText(
                text = str2,
                fontSize = 13.sp,
                color = AppColors.secondaryText()
            )

        }
        // The green call image and its 17dp gap appear only on cards that are not the user's own.
        if (!selfFlag) {
            Image(
                painter = painterResource(id = R.mipmap.common_call_m_green),
                contentDescription = null,
                modifier = Modifier.size(31.dp, 22.dp)
            )
            Spacer(modifier = Modifier.size(17.dp))
        }

        // The right arrow is drawn on every card, whatever the value of selfFlag.
        Image(
            painter = painterResource(id = R.mipmap.common_arrow_xs_right_grey),
            contentDescription = null,
            modifier = Modifier.size(7.dp, 13.dp)
        )
    }
}
