/*
 * Renders one row of the discover contributors ranking: the rank number, the avatar, the name with
 * flag, an optional listed-count line, and a trailing diamonds-or-hearts figure. A tap anywhere on
 * the row opens the user's page by hash through PageUtils. The avatar's own click is turned off,
 * so the row click is the only way to open the page.
 */
package co.torvalix.lib.common.ui.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeList
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.ui.message.compose.UserNameAndFalg
import unnamed.AppColors

@Composable
fun DisCoverContributeItem(
    item: DiscoverContributeList,
    defaultLang: String
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp, vertical = 15.dp)
            .noneIndicationClickable {
                // The user's hash is the only value passed on to open the page.
                PageUtils.instance.openFinalInfo(item.user.hash)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        //排名
        customText(
            item.rank.toString(),
            color = AppColors.primaryText(),
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold
        )
        // The rank and this gap are always drawn, even when the rank is zero, unlike in the patron
        // row.
        SizeBox(21)

        //用户头像
        RoundUserAvatar(imgThumb = item.user.imgThumb, hash = item.user.hash, canClick = false)
        SizeBox(10)

        //用户昵称和国旗
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted column takes all leftover width, which pushes the diamonds-or-hearts
            // value to the right edge.
            UserNameAndFalg(item.user)
            // Only a positive awardedCnt adds the gap and the listed line; zero or a negative
            // count leaves just the name and flag in the column.
            if (item.awardedCnt > 0) {
                SizeBox(6)
                // The resource string is a format pattern filled with awardedCnt, so a count of 3
                // is placed into its placeholder as 3.
                customText(
                    String.format(
                        stringResource(R.string.discover_contributors_label_listed),
                        item.awardedCnt
                    ),
                    color = AppColors.secondaryText(), fontSize = 13.sp
                )
            }
        }

        //钻石或赫德币
        DiamondsOrHeard(diamonds = item.diamonds, hearts = item.likes)
    }
}
