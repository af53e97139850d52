/*
 * Renders a full-width white row that names the current user when nobody supports them, or
 * otherwise shows a tappable summary of the top supporter and the supporter count, which opens the
 * reward rank page. A gift box image at the row's end calls onRewardClick. The wording of the
 * summary depends on the supporter count.
 */
package co.torvalix.lib.common.v2.ui.activity.call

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors
import unnamed.CrewNameFormatter
import unnamed.AppUrls

@Composable
fun CaptainCallReward(patron: Patron?, userInfo: UserInfoNetResponse, onRewardClick: () -> Unit, modifier: Modifier = Modifier) {
    // The cast throws ClassCastException if this is composed in any context that is not a
    // BaseRootActivity.
    val activity = LocalContext.current as BaseRootActivity

    // The caller's modifier is chained after the width and white background, so caller padding
    // sits inside the white area. SpaceBetween keeps the gift box at the far end.
    Row(modifier = Modifier.fillMaxWidth().background(Color.White).then(modifier), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // A null patron and a zero count are treated alike, and the text is filled with the user's
        // own name and country.
        if (patron == null || patron.count == 0) {
            customText(text = String.format(stringResource(R.string.supporters_none), CrewNameFormatter.formatName(activity, userInfo.name, userInfo.country)), color = AppColors.textColor(), fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 22)
        } else {
            Row(modifier = Modifier.noneIndicationClickable { PageUtils.openRewardRank(activity, userInfo) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // When there is no best supporter or thumbnail, an empty path is passed to
                // getSharedFileUrl.
                TorvalixCircleImage(netUri = AppUrls.getSharedFileUrl(patron.best?.imgThumb ?: ""), modifier = Modifier.size(19.dp))
                SizeBox(4)
                // A count of 1 picks supporters_s, and 2 to 4 picks supporters_m1 (for example, 3
                // gives m1). Five or more, or a negative count, falls to supporters_m2.
                val strRes = when {
                    patron.count == 1 -> R.string.supporters_s
                    patron.count > 1 && patron.count < 5 -> R.string.supporters_m1
                    else -> R.string.supporters_m2
                }
                // The format arguments are the best supporter's formatted name and then the count,
                // in that order.
                customText(text = String.format(stringResource(strRes), CrewNameFormatter.formatName(activity, patron.best?.name, patron.best?.country), patron.count), color = AppColors.textColor(), fontSize = 13.sp)
                SizeBox(4)
                Image(painter = painterResource(R.mipmap.common_arrow_right_l_grey), contentDescription = null, modifier = Modifier.size(width = 9.dp, height = 5.dp))
            }
        }

        // The padding comes before the clickable modifier, so only the image itself reacts to taps
        // and the 25dp margin does not.
        Image(painter = painterResource(R.mipmap.giftbox_red), contentDescription = null, modifier = Modifier.padding(25.dp).noneIndicationClickable { onRewardClick() })
    }
}
