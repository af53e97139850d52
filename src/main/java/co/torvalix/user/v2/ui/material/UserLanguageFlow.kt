/*
 * Renders a user's languages as a wrapping row of small tiles. Each tile shows a round flag icon,
 * then either a native label or a formatted word count, and optionally a rank that opens the
 * acquired-vocabulary page. UserLanguageFlow walks the list, emits one UserLanguageBox per entry
 * and puts spacers between them. Taps reach onClickLanguage only for non-native entries, and
 * languagePop is emitted only for those entries too. UserLanguageBoxBackUp is an alternative
 * pill-shaped tag with the same click and pop rules that shows a cert icon and the language name;
 * UserLanguageFlow does not use it.
 */
package co.torvalix.user.v2.ui.material

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.user.v2.R
import unnamed.AppTheme
import unnamed.ColorTokens

@Composable
fun UserLanguageBox(
    data: LocalLangLevelData, onClickLanguage: (data: LocalLangLevelData) -> Unit,
    languagePop: @Composable (data: LocalLangLevelData) -> Unit,
) {
    // The context is read here during composition because the rank's click lambda runs later,
    // outside composition, where LocalContext.current cannot be read.
    val context = LocalContext.current
    val boxModifier = Modifier.noneIndicationClickable {
        // Native entries ignore taps, so onClickLanguage only ever receives non-native data.
        if (!data.nativeFlag) onClickLanguage(data)
    }

    Column(
        modifier = boxModifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        val lang = data.lang
        val iconLevel = DataAss.getIconLangByRound(lang)
        // A return of 0 is treated as no icon for this language, so the image is skipped rather
        // than passing 0 to painterResource.
        if (iconLevel != 0) {
            Image(
                painter = painterResource(iconLevel),
                contentDescription = "",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp)
            )
        }

        SizeBox(5)

        // Native entries show the label instead of a count, so their words value is never
        // formatted.
        val countText = if (data.nativeFlag) stringResource(R.string.ui_label_native)
        else StringUtils.formatNullableCount(data.words)

        customText(
            text = countText,
            color = ColorTokens.wordsTextColor(),
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )

        // The rank only appears when positive; for example a wordsRank of 12 shows "#12" and 0
        // shows nothing.
        if (data.wordsRank > 0) {
            SizeBox(5)
            val rankText = "#${data.wordsRank}"
            customText(text = rankText,
                modifier = Modifier.noneIndicationClickable {
                    // A null word count is passed to the vocabulary page as 0.
                    PageUtils.openAcquiredVocabulary(context, lang, data.words ?: 0)
                },
                color = ColorTokens.rankTextColor(),
                fontSize = 9.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    // The pop is emitted after the Column, not inside it, so within UserLanguageFlow's FlowRow it
    // becomes its own sibling item next to the tile.
    if (!data.nativeFlag)
        languagePop(data)
}

@Composable
fun UserLanguageBoxBackUp(
    data: LocalLangLevelData, onClickLanguage: (data: LocalLangLevelData) -> Unit,
    languagePop: @Composable (data: LocalLangLevelData) -> Unit,
) {
    // The background is applied before the padding, so the 10dp horizontal padding falls inside
    // the coloured 20dp-high tag.
    val boxModifier = Modifier.height(20.dp)
        .background(
            color = if (data.nativeFlag) ColorTokens.nativeTagBackground()
            else ColorTokens.languageTagBackground(),
            shape = RoundedCornerShape(3.dp)
        )
    val cellBoxModifier = Modifier.padding(start = 10.dp, end = 10.dp)
    Box(
        modifier = boxModifier.then(cellBoxModifier)
            .noneIndicationClickable {
                if (!data.nativeFlag) onClickLanguage(data)
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            //检测是否有官方认证标识 认证标识
            if (data.certFlag) {
                val imgSize = 13.dp
                Image(
                    painter = painterResource(R.drawable.l10_icon_language_cert_00),
                    contentDescription = "",
                    modifier = Modifier.padding(end = 2.dp).size(imgSize)
                )
            }
            // The visible name is looked up from the lang code rather than stored on the data.
            customText(
                text = TorvalixDataManage.getLanguageName(LocalContext.current, data.lang),
                color = ColorTokens.languageTagTextColor(),
                fontSize = 10.sp, textStyle = AppTheme.typography().bodySmall
            )
        }

        // Unlike UserLanguageBox, the pop here is placed inside the Box, so it is laid out centred
        // over the tag.
        if (!data.nativeFlag)
            languagePop(data)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UserLanguageFlow(
    languageList: MutableList<LocalLangLevelData>, onClickLanguage: (data: LocalLangLevelData) -> Unit = {},
    languagePop: @Composable (data: LocalLangLevelData) -> Unit = {},
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        content = {
            languageList.forEachIndexed { index, data ->
                UserLanguageBox(data, onClickLanguage, languagePop)
                // No spacer follows the last tile.
                if (index != languageList.size - 1) {
                    // The first gap is wider. For example, three items lay out as tile, 15dp,
                    // tile, 7dp, tile. The spacers are FlowRow items themselves, so one may wrap
                    // to the start of a new line.
                    if (index == 0) {
                        Spacer(Modifier.width(15.dp))
                    } else {
                        Spacer(Modifier.width(7.dp))
                    }
                }
            }
        }
    )
}
