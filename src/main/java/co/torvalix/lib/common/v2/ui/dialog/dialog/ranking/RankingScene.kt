/*
 * Compose pieces for a contribution ranking screen. They cover a patron grid row of up to four
 * user cells, a patron section title, the ranking header with its date range, and a single
 * ranked-user list row. Each piece reads a response bean and passes the user into shared avatar,
 * name, country and count components. Clicks go back to the caller as user identifiers through the
 * onClickUser callbacks. The functions keep no state of their own, so they can be placed in any
 * order by the screen that uses them.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.ranking

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.ui.item.DiamondsOrHeard
import co.torvalix.lib.common.ui.item.RankingUserIconNumberBox
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingUserContributeData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppColors
import unnamed.AppTheme

/**
 * Draws one patron cell stacked top to bottom: avatar, then country flag beside the VIP name, then
 * the diamond count.
 */
@Composable
fun RankingPatronUserContent(
    data: RankingPatronUserNetResponse,
    onClickUser: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the 55dp avatar is clickable, not the name or count below it.
        val avatarModifier = Modifier.size(55.dp)
            .noneIndicationClickable {
                // A missing user still triggers the callback, but with an empty hash, so the
                // receiver must handle an empty string.
                onClickUser.invoke(data.user?.hash ?: "")
            }
        TorvalixUserAvatar(data.user, avatarModifier)

        Spacer(modifier = Modifier.size(2.dp))

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            val countryModifier = Modifier.size(width = 12.dp, height = 10.dp)
            TorvalixUserCountry(data.user, modifier = countryModifier)

            val fontSize = 11.sp
            val fontWeight = FontWeight.Bold
            TorvalixVipUserName(userData = data.user, fontSize = fontSize, fontWeight = fontWeight)
        }

        // The diamond icon and its count share the diamond colour, so patron cells always show
        // diamonds and never likes.
        val icon = R.drawable.l10_icon_diamond_01
        val iconSize = Modifier.size(13.dp)
        val count = data.diamonds
        val color = AppColors.diamond()
        RankingUserIconNumberBox(
            iconRId = icon,
            modifier = iconSize,
            count = count,
            countColor = color
        )
    }
}

/**
 * 排行榜 显示
 */
@Composable
fun RankingPatronUserRow(
    dataIndex0: RankingPatronUserNetResponse?,
    dataIndex1: RankingPatronUserNetResponse? = null,
    dataIndex2: RankingPatronUserNetResponse? = null,
    dataIndex3: RankingPatronUserNetResponse? = null,
    onClickUser: (String) -> Unit = {}
) {

    // Four equal-weight boxes split the row into quarters. A null slot leaves its box empty
    // instead of collapsing it. For example, with three patrons, the fourth quarter stays blank
    // and the three cells keep the same width as in a full row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            dataIndex0?.let {
                RankingPatronUserContent(it, onClickUser)
            }
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            dataIndex1?.let {
                RankingPatronUserContent(it, onClickUser)
            }
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            dataIndex2?.let {
                RankingPatronUserContent(it, onClickUser)
            }
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            dataIndex3?.let {
                RankingPatronUserContent(it, onClickUser)
            }
        }
    }
}


/**
 * The first padding sits outside the background, so a 10dp gap shows above the card. The second
 * padding insets the text within the card.
 */
@Composable
fun RankingPatronUserTitleContent(patronLangText: String) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .background(AppColors.cardBackground())
            .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The localized template has patronLangText inserted into it. The template must have
        // exactly one string placeholder, or the format call will fail or drop the text.
        val text = String.format(stringResource(R.string.contribute_pot_list_patron), patronLangText)
        val color = AppColors.subtitleText()

        val typography = AppTheme.typography()
        customText(text = text, color = color, fontSize = 15.sp, textStyle = typography.bodyLarge)
    }
}


/**
 * startTime and endTime are expected in seconds, because they are multiplied by 1000 before
 * formatting as milliseconds.
 */
@Composable
fun RankingTitleContent(
    startTime: Long,
    endTime: Long,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.m12_icon_ranking_00),
            contentDescription = "",
            modifier = Modifier.size(17.dp)
        )

        Spacer(modifier = Modifier.size(2.dp))

        val text = stringResource(R.string.contribute_rank_title)
        val fontSize = 17.sp
        val fontWeight = FontWeight.Bold

        customText(
            text = text,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textStyle = AppTheme.typography().bodyLarge
        )

        // This weighted spacer takes all spare width, pushing the date range to the right edge
        // after the icon and title.
        Spacer(modifier = Modifier.weight(1f))

        val stringUtils = StringUtils
        // The "M.d" pattern gives month and day without zero padding. For example, a start of
        // March 5 and an end of March 11 render as "3.5~3.11".
        val textStart = stringUtils.formatTimestamp(startTime * 1000L, "M.d")
        val textEnd = stringUtils.formatTimestamp(endTime * 1000L, "M.d")

        val typography = AppTheme.typography()
        customText(
            text = "$textStart~$textEnd",
            textStyle = typography.bodySmall
        )
    }
}


/*
* 排行榜 列表
* */

@Composable
fun RankingUserRow(
    data: RankingUserContributeData,
    onClickUser: (String, String) -> Unit = { _, _ -> },
) {
    // The whole row is the click target. It passes the user's hash and tid, with a null tid sent
    // as an empty string.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 55.dp)
            .noneIndicationClickable {
                onClickUser.invoke(data.user.hash, data.user.tid ?: "")
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 排行
        val rankText: String = if (data.rank < 1) "" else data.rank.toString()
        val textStyle = AppTheme.typography().bodyMedium
        // Rank values below 1, such as 0 for an unranked user, print as blank text. The minimum
        // 30dp width keeps the avatar column aligned whether the rank is blank, one digit or
        // several.
        customText(
            text = rankText,
            modifier = Modifier
                .widthIn(min = 30.dp)
                .padding(end = 3.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            textStyle = textStyle
        )
        // The 35dp box fixes the avatar's size, and either avatar variant fills it.
        val avatarModifier = Modifier.size(35.dp)

        Box(
            modifier = avatarModifier,
            contentAlignment = Alignment.TopStart
        ) {

            // TextUtils.isEmpty is true for both a null and an empty tid. Only a non-empty tid
            // selects the space avatar with 15dp rounding; any other value falls back to the plain
            // user avatar.
            if (!TextUtils.isEmpty(data.user.tid)) {
                val roundSize = 15.dp
                TorvalixUserSpaceAvatar(data.user, Modifier.fillMaxSize(), roundSize)
            } else {
                TorvalixUserAvatar(data.user, Modifier.fillMaxSize())
            }
        }

        Spacer(modifier = Modifier.size(2.dp))

        // Taking the remaining weight lets the name column stretch, which keeps the diamonds or
        // hearts block pinned to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val fontSize = 13.sp
                val fontWeight = FontWeight.Bold
                TorvalixVipUserName(userData = data.user, fontSize = fontSize, fontWeight = fontWeight)

                // Only the current user's own row gets the bracketed "me" label after the name.
                if (data.localMineFlag) {
                    val fontColor = AppColors.subtitleText()
                    val fontSize = 13.sp
                    val textStyle1 = AppTheme.typography().bodySmall
                    val text = "(${stringResource(id = R.string.contribute_rank_label_me)})"
                    customText(
                        text = text,
                        color = fontColor,
                        fontSize = fontSize,
                        textStyle = textStyle1
                    )
                }
            }

            // The country and native languages come from the same user object as the name above.
            NationalFlagAndLang(data.user.country, data.user.langsNative)
        }

        // A null diamond count is passed as 0. Both diamonds and likes are handed over, and
        // DiamondsOrHeard chooses what to display.
        DiamondsOrHeard(diamonds = data.diamonds ?: 0, hearts = data.likes)
    }
}
