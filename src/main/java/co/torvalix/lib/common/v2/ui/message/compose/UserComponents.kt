/*
 * Compose building blocks that show a user: a round avatar that opens a profile page through
 * PageUtils.openFinalInfo, a nickname with an optional VIP icon and colour, a country flag,
 * native-language chips and an optional time-zone box. The layout composables
 * (UserInfoByCenterRowStyle2, UserTotalByCenterColumn, UserTotalByCenterRow) build on two chains:
 * UserVipIconAndNickName calls UserNickName, and NationalFlagAndLang calls Flag and UserLangList,
 * which calls UserLang for each chip. The "ByUser"/"ByBase" wrappers only unpack a
 * UserInfoNetResponse or SimpleUserNetResponse into those parameters, some passing the name
 * through CrewNameFormatter.formatName first. Nothing here holds state; every composable reads
 * only its arguments, LocalContext and resources.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.components.TeamSpaceTimeZoneStateBox
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import unnamed.ActivityResolver
import unnamed.AppColors
import unnamed.CrewNameFormatter
import unnamed.AppUrls

/**
 * Draws a country flag only when DataAss.judgeXX(country) is false and an icon id is found; in
 * every other case it composes nothing and takes no space, so callers never need their own null or
 * empty check.
 */
@Composable
fun Flag(country: String?, height: Dp = 17.dp) {
    if (!DataAss.judgeXX(country)) {
        val mId = DataAss.getIcon4Country(country)
        // A resource id of 0 is handled as "no icon for this country", so an unknown country shows
        // no flag rather than failing in painterResource.
        if (mId != 0) {
            Image(
                painter = painterResource(id = mId),
                contentDescription = "",
                modifier = Modifier.height(height)
            )
        }
    }
}


/**
 * Flag, language chips and an optional time-zone box in one centred row, used under the nickname
 * by the larger layouts.
 */
@Composable
fun NationalFlagAndLang(
    country: String?,
    langsNative: java.util.ArrayList<UserNativeLangData>?,
    timezone: Int = -1,
    showTimeZone: Boolean = false,
) {
    // The row is composed when the country passes the check or the list is non-null; a non-null
    // but empty list with a rejected country still composes an empty Row.
    if (!DataAss.judgeXX(country) || langsNative != null) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 国旗
            Flag(country)
            // 母语
            UserLangList(langsNative)
            // -1 is the default meaning "no time zone", so the box needs both the flag and a real
            // value: showTimeZone = true with timezone = -1 draws nothing extra.
            if (showTimeZone && timezone != -1) {
                TeamSpaceTimeZoneStateBox(timeZoneNumber = timezone)
            }
        }
    }
}

/**
 * 昵称 vip优先判定使用
 */
@Composable
fun NickNameByBase(
    data: UserInfoNetResponse?,
    nickNameTextColor:Color = AppColors.nickNameColor(),
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    lineHeight: TextUnit = TextUnit.Unspecified,
    hintColorFlag: Boolean = true
) {
    // Null data becomes an empty name, vip 0, gHearts 0 and a null country; it calls UserNickName
    // directly, so VIP shows only as text colour and no VIP icon is drawn.
    UserNickName(
        nickName = data?.name ?: "",
        vip = data?.vip ?: 0,
        gHearts = data?.gHearts ?: 0,
        nickNameTextColor = nickNameTextColor,
        country = data?.country,
        modifier = modifier,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        hintColorFlag = hintColorFlag
    )
}

/**
 * Circular avatar whose thumbnail path is turned into a full URL by AppUrls.getSharedFileUrl
 * before loading.
 */
@Composable
fun RoundUserAvatar(
    imgThumb: String,
    hash: String? = null,
    size: Dp = 40.dp,
    canClick:Boolean = true
) {
    val avatarUrl = AppUrls.getSharedFileUrl(imgThumb)
    TorvalixCircleImage(
        netUri = avatarUrl,
        modifier = Modifier
            .size(size)
            .clickable {
                // The click handler is attached in all cases and canClick is checked only at tap
                // time; hash!! cannot throw here because TextUtils.isEmpty returns true for null.
                if (canClick && !TextUtils.isEmpty(hash)) {
                    PageUtils.openFinalInfo(hash!!)
                }
            }
    )
}

/**
 * 头像 名字 国旗 母语 经典样式
 */
@Composable
fun UserInfoByCenterRowStyle2(
    imgThumb: String,
    hash: String,
    vip: Int,
    name: String,
    country: String?,
    langsNative: java.util.ArrayList<UserNativeLangData>?,
    nameTextColor: Color = AppColors.nickNameColor(),
    gHearts: Int,
    modifier: Modifier = Modifier,
    timezone: Int = -1,
    showTimeZone: Boolean = false,
    fontWeight: FontWeight = FontWeight.Normal,
    topEndContent: @Composable RowScope.() -> Unit = {},
    bottomEndContent: @Composable RowScope.() -> Unit = {},
) {
    // Classic layout: a 40dp avatar, a 5dp gap, then a column of two rows, name on top and
    // flag/languages below, each ending in a caller slot.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        RoundUserAvatar(imgThumb = imgThumb, hash = hash)
        Spacer(modifier = Modifier.width(5.dp))
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                UserVipIconAndNickName(
                    vip = vip,
                    nickName = name,
                    gHearts = gHearts,
                    country = country,
                    nickNameTextColor = nameTextColor,
                    fontWeight = fontWeight
                )
                SizeBox(3)
                // Runs inside the name Row's RowScope, so slot content can use weight or align
                // against the nickname.
                topEndContent()
            }
            Spacer(modifier = Modifier.height(3.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 国旗 + 母语
                NationalFlagAndLang(
                    country = country,
                    langsNative = langsNative,
                    timezone = timezone,
                    showTimeZone = showTimeZone
                )
                SizeBox(3)
                // Composed even when NationalFlagAndLang emits nothing, so slot content then sits
                // at the start of the lower row.
                bottomEndContent()

            }
        }
    }

}

/**
 * Unpacks a UserInfoNetResponse; unlike showTimeZone, the time-zone value itself always comes from
 * base.timezone.
 */
@Composable
fun UserInfoByCenterRowStyle2ByUser(
    base: UserInfoNetResponse,
    nameTextColor: Color = AppColors.nickNameColor(),
    modifier: Modifier = Modifier,
    showTimeZone: Boolean = false,
    fontWeight: FontWeight = FontWeight.Normal,
    topEndContent: @Composable RowScope.() -> Unit = {},
    bottomEndContent: @Composable RowScope.() -> Unit = {},
) {
    val mContext = LocalContext.current
    // The name goes through CrewNameFormatter.formatName, which gives a name made from the
    // country when base.name is empty.
    UserInfoByCenterRowStyle2(
        imgThumb = base.imgThumb,
        hash = base.hash,
        vip = base.vip,
        name = CrewNameFormatter.formatName(mContext, base.name, base.country),
        country = base.country,
        langsNative = base.langsNative,
        gHearts = base.gHearts,
        nameTextColor = nameTextColor,
        modifier = modifier,
        timezone = base.timezone,
        showTimeZone = showTimeZone,
        fontWeight = fontWeight,
        topEndContent = topEndContent,
        bottomEndContent = bottomEndContent
    )
}


/**
 * One language chip: a rounded, coloured label with a white star when certified, in a normal or
 * small size.
 */
@Composable
fun UserLang(
    lang: String,
    isCert: Boolean,
    smallFlag: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // smallFlag picks every size together, e.g. text 10sp to 8sp, side padding 8dp to 5dp, star
    // gap 4dp to 3dp.
    val textSize: TextUnit = if (smallFlag) {
        8.sp
    } else {
        10.sp
    }

    val horizontal = if (smallFlag) 5.dp else 8.dp

    val spacerDp = if (smallFlag) 3.dp else 4.dp
    // DataAss.getStringLangName receives the Activity found from the current context rather than
    // the raw context.
    val mAct = ActivityResolver.INSTANCE.findActivity(LocalContext.current)
    val langN = DataAss.getStringLangName(mAct, lang)
    // When no display name is found, an empty Box with the caller's modifier is emitted and the
    // chip is skipped, so any size or spacing the caller set is still kept.
    if (TextUtils.isEmpty(langN)) {
        Box(modifier = modifier)
        return
    }
    val bgColor = if (isCert) {
        AppColors.certLangBgColor()
    } else {
        AppColors.langBgColor()
    }
    // Order matters: clip comes before background so the colour follows the 4dp rounded corners,
    // and padding comes last so it lies inside the coloured area.
    val mModifier = Modifier
        .then(modifier)
        .clip(RoundedCornerShape(4.dp))
        .background(bgColor)
        .padding(horizontal = horizontal, vertical = 1.dp)
    Row(
        modifier = mModifier, verticalAlignment = Alignment.CenterVertically,
    ) {
        customText(
            text = langN,
            color = AppColors.langTextColor(),
            fontWeight = FontWeight.SemiBold,
            fontSize = textSize
        )
        // The star and its gap appear only for certified languages, which also use
        // certLangBgColor.
        if (isCert) {
            Spacer(modifier = Modifier.width(spacerDp))
            Image(
                painter = painterResource(id = R.mipmap.star_xs_white_full),
                contentDescription = null
            )
        }
    }
}


/**
 * 母语标签列表，跳过空语言
 */
@Composable
fun UserLangList(langsNative: java.util.ArrayList<UserNativeLangData>?, smallFlag: Boolean = false) {
    // A null list draws nothing.
    langsNative ?: return
    for (mLN in langsNative) {
        val lang = mLN.lang
        val lCert = mLN.cert
        // cert is nullable and only exactly 1 counts as certified; null, 0 or any other value
        // gives a plain chip.
        val isCert = lCert != null && lCert == 1
        // Null or empty codes are skipped, which is what makes lang!! below non-null.
        if (TextUtils.isEmpty(lang)) {
            continue
        }
        // Each chip gets 1dp before and 5dp after, so two chips side by side are 6dp apart.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(1.dp))
            UserLang(lang = lang!!, smallFlag = smallFlag, isCert = isCert)
            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}

/**
 * Bold 15sp name with VIP icon in nameColor, then a 15dp flag; the raw name is used, so an empty
 * name falls back to UserNickName's country text.
 */
@Composable
fun UserNameAndFalg(userNetResponse: UserInfoNetResponse) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        VipIconAndNickNameByBase(
            base = userNetResponse,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            nickNameTextColor = AppColors.nameColor()
        )
        SizeBox(3)
        Flag(userNetResponse.country, 15.dp)
    }
}

/**
 * Same as UserNameAndFalg with the native-language chips appended after a small gap.
 */
@Composable
fun UserNameAndFalgAndLang(userNetResponse: UserInfoNetResponse) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        UserNameAndFalg(userNetResponse)
        SizeBox(3)
        UserLangList(userNetResponse.langsNative)
    }
}

/**
 * Chooses the nickname text and colour, with the VIP colour taking precedence over every other
 * case.
 */
@Composable
fun UserNickName(
    nickName: String,
    vip: Int,
    gHearts: Int,
    nickNameTextColor: Color = AppColors.nickNameColor(),
    country: String?,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 15.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    lineHeight: TextUnit = TextUnit.Unspecified,
    hintColorFlag: Boolean = true
) {
    val mContext = LocalContext.current
    val showText: String
    val textColor: Color
    // Three cases in order: the user's own name in the given colour, else a country-based text,
    // else an empty string.
    if (!TextUtils.isEmpty(nickName)) { // 用户设置了名字
        showText = nickName
        textColor = nickNameTextColor
    } else if (!DataAss.judgeXX(country)) { //某国的
        // hintColorFlag only affects this fallback case; with it false the generated text uses the
        // normal name colour.
        textColor = if (hintColorFlag) {
            AppColors.hintNickNameColor()
        } else {
            nickNameTextColor
        }
        // The ui_info_username format string is filled with the country name from
        // TorvalixDataManage.getCountryName.
        showText = String.format(
            stringResource(id = R.string.ui_info_username),
            TorvalixDataManage.getCountryName(mContext, country)
        )
    } else {
        // Neither a name nor an accepted country: an empty text is still composed, keeping the
        // modifier's layout.
        textColor = nickNameTextColor
        showText = ""
    }

    customText(
        text = showText,
        modifier = modifier,
        color = if (vip > 0 && gHearts > 0) {
            AppColors.vipNickNameColor()
        }else {
            textColor
        },
        maxLines = 9999,
        lineHeight = lineHeight,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
}

/**
 * Vertical, centred profile card: a 70dp avatar, name, then flag and languages.
 */
@Composable
fun UserTotalByCenterColumn(
    imgThumb: String,
    hash: String,
    vip: Int,
    name: String,
    country: String?,
    gHearts: Int,
    langsNative: java.util.ArrayList<UserNativeLangData>?,
    nameTextColor: Color = AppColors.nickNameColor(),
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.SemiBold
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 头像
        RoundUserAvatar(imgThumb = imgThumb, hash = hash, size = 70.dp)
        Spacer(modifier = Modifier.height(8.dp))
        UserVipIconAndNickName(
            vip = vip,
            nickName = name,
            gHearts = gHearts,
            country = country,
            nickNameTextColor = nameTextColor,
            fontWeight = fontWeight
        )
        Spacer(modifier = Modifier.height(5.dp))
        // No time-zone arguments are passed, so the defaults (-1, false) leave the time-zone box
        // out.
        NationalFlagAndLang(country = country, langsNative = langsNative)
    }
}

/**
 * Unpacks a UserInfoNetResponse, passing the name through CrewNameFormatter.formatName.
 */
@Composable
fun UserTotalByCenterColumnByUser(
    userInfoNetResponse: UserInfoNetResponse,
    nameTextColor: Color = AppColors.nickNameColor(),
    modifier: Modifier = Modifier,
    fontWeight: FontWeight = FontWeight.Normal
) {
    val mContext = LocalContext.current
    UserTotalByCenterColumn(
        imgThumb = userInfoNetResponse.imgThumb,
        hash = userInfoNetResponse.hash,
        vip = userInfoNetResponse.vip,
        name = CrewNameFormatter.formatName(mContext, userInfoNetResponse.name, userInfoNetResponse.country),
        country = userInfoNetResponse.country,
        gHearts = userInfoNetResponse.gHearts,
        langsNative = userInfoNetResponse.langsNative,
        nameTextColor = nameTextColor,
        modifier = modifier,
        fontWeight = fontWeight
    )
}


/**
 * Compact one-line user row with an optional 20dp avatar, name, and either flag plus languages or
 * a flag alone.
 */
@Composable
fun UserTotalByCenterRow(
    imgThumb: String,
    hash: String,
    vip: Int,
    name: String,
    country: String?,
    langsNative: java.util.ArrayList<UserNativeLangData>?,
    nameTextColor: Color = AppColors.nickNameColor(),
    nameFontSize: TextUnit = 15.sp,
    modifier: Modifier = Modifier,
    gHearts: Int,
    isShowLang: Boolean = true,
    nameFontWeight: FontWeight,
    showAvatar: Boolean = true
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 头像
        if (showAvatar) {
            // The avatar and its 5dp gap are skipped together, so the name starts flush when
            // showAvatar is false.
            RoundUserAvatar(imgThumb = imgThumb, hash = hash, size = 20.dp)
            Spacer(modifier = Modifier.width(5.dp))
        }
        UserVipIconAndNickName(
            vip = vip,
            nickName = name,
            gHearts = gHearts,
            country = country,
            nickNameTextColor = nameTextColor,
            fontSize = nameFontSize,
            fontWeight = nameFontWeight
        )
        Spacer(modifier = Modifier.width(2.dp))
        // With isShowLang false only a 13dp flag is drawn and languages are dropped; when true the
        // flag uses the 17dp default.
        if (isShowLang) {
            NationalFlagAndLang(country = country, langsNative = langsNative)
        }else {
            Flag(country = country, height = 13.dp)
        }
    }
}

/**
 * Composes nothing when imgThumb is empty, even with showAvatar false where the avatar would not
 * be shown anyway.
 */
@Composable
fun UserTotalByCenterRowByBase(
    base: UserInfoNetResponse,
    nameTextColor: Color = AppColors.nickNameColor(),
    nameFontSize: TextUnit = 15.sp,
    nameFontWeight: FontWeight = FontWeight.Normal,
    isShowLang: Boolean = true,
    modifier: Modifier = Modifier,
    showAvatar: Boolean = true
) {
    val mContext = LocalContext.current
    if (TextUtils.isEmpty(base.imgThumb)) {
        return
    }
    UserTotalByCenterRow(
        imgThumb = base.imgThumb,
        hash = base.hash,
        vip = base.vip,
        name = CrewNameFormatter.formatName(mContext, base.name, base.country),
        country = base.country,
        gHearts = base.gHearts,
        langsNative = base.langsNative,
        nameTextColor = nameTextColor,
        nameFontSize = nameFontSize,
        nameFontWeight = nameFontWeight,
        modifier = modifier,
        isShowLang = isShowLang,
        showAvatar = showAvatar
    )
}

/**
 * SimpleUserNetResponse has no language list here, so null is passed and only the flag can appear;
 * the avatar always shows and an empty imgThumb is not checked.
 */
@Composable
fun UserTotalByCenterRowByBase(
    base: SimpleUserNetResponse,
    nameTextColor: Color = AppColors.nickNameColor(),
    nameFontSize: TextUnit = 15.sp,
    isShowLang: Boolean = true,
    modifier: Modifier = Modifier,
    nameFontWeight: FontWeight = FontWeight.Normal
) {
    val mContext = LocalContext.current

    UserTotalByCenterRow(
        imgThumb = base.imgThumb,
        hash = base.hash,
        vip = base.vip,
        name = CrewNameFormatter.formatName(mContext, base.name, base.country),
        country = base.country,
        gHearts = base.gHearts,
        langsNative = null,
        nameTextColor = nameTextColor,
        nameFontSize = nameFontSize,
        modifier = modifier,
        isShowLang = isShowLang,
        nameFontWeight = nameFontWeight
    )

}

/**
 * Row of a VIP icon and the nickname; the icon needs only vip > 0, while the VIP colour in
 * UserNickName also needs gHearts > 0.
 */
@Composable
fun UserVipIconAndNickName(
    vip: Int,
    nickName: String?,
    gHearts: Int,
    country: String?,
    fontSize: TextUnit = 15.sp,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = TextUnit.Unspecified,
    hintColorFlag: Boolean = true,
    modifier: Modifier = Modifier,
    nickNameTextColor: Color = AppColors.nickNameColor()
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (vip > 0) {
            Image(
                painter = painterResource(id = R.mipmap.common_vip_xs_yellow),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp, 13.dp)
            )
            Spacer(modifier = Modifier.width(3.dp))
        }
        // A null nickName becomes "", sending UserNickName into its country-based fallback.
        UserNickName(
            nickName = nickName ?: "",
            vip = vip,
            gHearts = gHearts,
            country = country,
            nickNameTextColor = nickNameTextColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            lineHeight = lineHeight,
            hintColorFlag = hintColorFlag
        )
    }
}

/**
 * Passes base.name unformatted; fontWeight is required and lineHeight and hintColorFlag keep their
 * defaults.
 */
@Composable
fun VipIconAndNickNameByBase(
    base: UserInfoNetResponse,
    nickNameTextColor: Color = AppColors.nickNameColor(),
    fontSize: TextUnit = 15.sp,
    fontWeight: FontWeight
) {
    UserVipIconAndNickName(
        vip = base.vip,
        nickName = base.name,
        gHearts = base.gHearts,
        country = base.country,
        fontSize = fontSize,
        fontWeight = fontWeight,
        modifier = Modifier,
        nickNameTextColor = nickNameTextColor
    )
}

/**
 * Variant for SimpleUserNetResponse with a required modifier; fontSize defaults to Unspecified, so
 * the text style decides the size.
 */
@Composable
fun VipIconAndNickNameByBase(
    base: SimpleUserNetResponse,
    modifier: Modifier,
    nickNameTextColor: Color = AppColors.nickNameColor(),
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    lineHeight: TextUnit = TextUnit.Unspecified,
    hintColorFlag: Boolean = true
) {
    UserVipIconAndNickName(
        vip = base.vip,
        nickName = base.name,
        gHearts = base.gHearts,
        country = base.country,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        hintColorFlag = hintColorFlag,
        modifier = modifier,
        nickNameTextColor = nickNameTextColor
    )
}
