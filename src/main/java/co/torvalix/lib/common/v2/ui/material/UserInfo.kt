/*
 * Composables that draw parts of a user's profile from a nullable SimpleUserNetResponse: a round
 * avatar loaded from a URL, a bordered avatar with a star badge, a country icon and a VIP
 * nickname. The avatar URL comes from AppUrls and the country icon id from TorvalixDataManage. For
 * the last two, missing data makes the composable draw nothing.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.ui.message.compose.VipIconAndNickNameByBase

import unnamed.AppColors
import unnamed.AppUrls

@Composable
fun TorvalixUserAvatar(userData: SimpleUserNetResponse?, modifier: Modifier = Modifier) {
    // The URL comes from AppUrls.getUserAvatarUrl, which receives userData even when it is null.
    // The drawable id is passed to TorvalixCircleImage as its placeholder.
    TorvalixCircleImage(netUri = AppUrls.getUserAvatarUrl(userData), modifier = modifier, placeholderId = R.drawable.l10_img_user_avatar_00)
}

@Composable
fun TorvalixUserSpaceAvatar(userData: SimpleUserNetResponse?, modifier: Modifier = Modifier, starSize: Dp = 20.dp) {
    // RoundedCornerShape(50) means 50 percent corners, so the ring and the star background are
    // circles. The star is declared after the ring, so it is drawn on top at the bottom-end
    // corner. Its inner padding is starSize / 5: with the default 20.dp that is 4.dp per side,
    // which leaves 12.dp for the icon.
    Box(contentAlignment = Alignment.TopCenter, modifier = modifier) {
        // 主头像，带边框
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .fillMaxSize()
                .border(2.dp, AppColors.getPrimaryColor(), shape = RoundedCornerShape(50))
        ) {
            // 加载头像图片
            TorvalixUserAvatar(userData, Modifier.padding(4.dp).fillMaxSize())
        }
        // 小星星，右下角
        Image(painter = painterResource(id = R.drawable.l10_icon_star_01), contentDescription = "", modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(starSize)
            .background(AppColors.getPrimaryColor(), shape = RoundedCornerShape(50))
            .padding(starSize / 5))
    }
}

/**
 * Same layout as TorvalixUserSpaceAvatar, but it draws the given painter instead of the user's avatar
 * URL.
 */
@Composable
fun TorvalixSpaceAvatar(pinter: Painter, modifier: Modifier = Modifier, starSize: Dp = 20.dp) {
    // The same structure as the user variant. The inner image sits 4.dp inside the 2.dp border and
    // has no content description.
    Box(contentAlignment = Alignment.TopCenter, modifier = modifier) {
        // 主头像，带边框
        Box(
            contentAlignment = Alignment.TopStart, modifier = Modifier
                .fillMaxSize()
                .border(2.dp, AppColors.getPrimaryColor(), shape = RoundedCornerShape(50))
        ) {
            // 加载头像图片
            Image(painter = pinter, null, modifier = Modifier
                .padding(4.dp)
                .fillMaxSize())
        }
        // 小星星，右下角
        Image(painter = painterResource(id = R.drawable.l10_icon_star_01), contentDescription = "", modifier = Modifier
            .align(Alignment.BottomEnd)
            .size(starSize)
            .background(AppColors.getPrimaryColor(), shape = RoundedCornerShape(50))
            .padding(starSize / 5))
    }
}

@Composable
fun TorvalixUserCountry(userData: SimpleUserNetResponse?, modifier: Modifier = Modifier) {
    // When userData is null, a null country is passed to the lookup. The context comes from the
    // current composition.
    val countryId = TorvalixDataManage.getCountryIconId(LocalContext.current, userData?.country)
    // An id of 0 means there is no icon. Skipping it keeps painterResource from being called with
    // an invalid id, and nothing is laid out.
    if (countryId != 0) {
        Image(painter = painterResource(id = countryId), contentDescription = "", modifier = modifier)
    }
}

@Composable
fun TorvalixVipUserName(
    userData: SimpleUserNetResponse?, modifier: Modifier = Modifier, color: Color = AppColors.getTextColor(), fontSize: TextUnit = TextUnit.Unspecified, fontWeight: FontWeight = FontWeight.Normal, lineHeight: TextUnit = TextUnit.Unspecified,
    hintColorFlag: Boolean = true
) {
    // When userData is null nothing is drawn, so no space is reserved for a name.
    if (userData != null) {
        // The arguments are passed by position, so their order must match
        // VipIconAndNickNameByBase's parameter order.
        VipIconAndNickNameByBase(userData, modifier, color, fontSize, fontWeight, lineHeight, hintColorFlag)
    }
}
