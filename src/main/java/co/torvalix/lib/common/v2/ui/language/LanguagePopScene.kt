/*
 * Shows a tooltip popup with one user's statistics for a single language: level, watched dialogs,
 * translations from and to, reads with an average rating, and created videos and audios.
 * LanguageDetailPopContent reads a shared State and opens only when that state names the same
 * language as the instance, so several instances can share one state and only the matching one
 * appears. Dismissing only calls onClickClose, and the popup stays visible until the caller
 * changes the state. appendWithInlineIcon splices the language name and an arrow icon into a
 * translated format string, and LanguageDetailRow draws the plain label-and-count lines.
 */
package co.torvalix.lib.common.v2.ui.language

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LanguageLevelDetailData
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.util.StringUtils
import kotlin.math.roundToInt
import unnamed.AppColors
import unnamed.AppTypography
import unnamed.InlineIconRegistry

/**
 * Renders the popup for language when showLanguageStata holds detail for that same language.
 * Visibility is recomputed from the state on each recomposition, so the caller opens and closes
 * the popup by setting or clearing the state.
 */
@Composable
fun LanguageDetailPopContent(
    language: String, showLanguageStata: State<UserLanguageDetailData?>,
    onClickClose: () -> Unit, onClickIntro: () -> Unit
) {
    // The non-null check in visible below means a missing state never counts as a match, whatever
    // this fallback is.
    val lang = showLanguageStata.value?.lang ?: ""
    // Both slides use the full height negated, so the popup drops in from above its own top edge
    // and leaves the same way.
    AnimatedVisibility(
        visible = showLanguageStata.value != null && language == lang,
        enter = slideInVertically(animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing)) { -it },
        exit = slideOutVertically(animationSpec = tween(durationMillis = 250, easing = FastOutLinearInEasing)) { -it },
    ) {
        // Content stays composed during the exit slide, when the state may already be null, so
        // these fallbacks show level 0 and zero counts rather than failing.
        val languageLevel = showLanguageStata.value?.level ?: 0
        val detailData: LanguageLevelDetailData? = showLanguageStata.value?.detail
        val popState = remember { mutableStateOf(true) }
        // The dp offsets are turned into pixels for the current density and rounded, because
        // IntOffset takes whole pixels.
        val offsetX = with(LocalDensity.current) { 7.dp.toPx() }
        val offsetY = with(LocalDensity.current) { 20.dp.toPx() }
        // With focusable set, a tap outside or the back key triggers onDismissRequest, which
        // reports the close through onClickClose.
        Popup(
            alignment = Alignment.TopStart,
            offset = IntOffset(offsetX.roundToInt(), offsetY.roundToInt()),
            onDismissRequest = {
                popState.value = false
                onClickClose()
            },
            properties = PopupProperties(focusable = true)
        ) {
            val context = LocalContext.current
            val langName = DataAss.getStringLangName(context, language)
            // The shadow is drawn before the 3dp padding, so it sits outside the clipped rounded
            // background, and the inner padding spaces the text from the card edge.
            Column(
                modifier = Modifier
                    .shadow(3.dp, RoundedCornerShape(10.dp), clip = true)
                    .padding(3.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.surface)
                    .padding(15.dp, 20.dp, 15.dp, 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The level falls back to 0, so the title always shows a number.
                customText(
                    "$langName Level $languageLevel",
                    color = AppColors.textPrimary,
                    textStyle = AppTypography.bodyLarge
                )
                Spacer(modifier = Modifier.size(10.dp))
                // A null detail or a null count shows as 0; see LanguageDetailRow.
                LanguageDetailRow(
                    stringResource(id = R.string.mypage_learnlang_tooltip_watched),
                    detailData?.watchedDialogs
                )
                // This line reads as the translated text with the language name placed before the
                // arrow icon (isNumberFront true), followed by the total and the adopted count.
                val commonTransAnnotatedString = buildAnnotatedString {
                    appendWithInlineIcon(
                        this,
                        stringResource(id = R.string.mypage_tooltip_common_trans_1),
                        langName,
                        "LANGUAGE_RIGHT_ARROW_ICON",
                        true
                    )
                    // The total comes after the spliced text, with 0 when there is no detail.
                    append(" ${detailData?.translationsFrom ?: 0}")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.primary
                        )
                    ) {
                        // Two spaces set the adopted count apart from the total, and the span
                        // colours it with AppColors.primary.
                        append("  ${stringResource(id = R.string.mypage_learnlang_tooltip_adoption)} ${detailData?.topTranslationsFrom ?: 0}")
                    }
                }
                // The inline content map is passed here so the LANGUAGE_RIGHT_ARROW_ICON
                // placeholder inserted by appendWithInlineIcon can be drawn.
                customTextWithInlineContent(
                    commonTransAnnotatedString,
                    color = AppColors.textPrimary,
                    inlineContent = InlineIconRegistry.inlineContents,
                    fontSize = 10.sp,
                    textStyle = AppTypography.bodySmall,
                )
                // This matches the line above but passes false, so the icon comes before the
                // language name, and it uses the counts for the other direction.
                val commonTrans2AnnotatedString = buildAnnotatedString {
                    appendWithInlineIcon(
                        this,
                        stringResource(id = R.string.mypage_tooltip_common_trans_2),
                        langName,
                        "LANGUAGE_RIGHT_ARROW_ICON",
                        false
                    )
                    append(" ${detailData?.translationsTo ?: 0}")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.primary
                        )
                    ) {
                        append("  ${stringResource(id = R.string.mypage_learnlang_tooltip_adoption)} ${detailData?.topTranslationsTo ?: 0}")
                    }
                }
                customTextWithInlineContent(
                    commonTrans2AnnotatedString,
                    color = AppColors.textPrimary,
                    inlineContent = InlineIconRegistry.inlineContents,
                    fontSize = 10.sp,
                    textStyle = AppTypography.bodySmall,
                )
                val readDetailAnnotatedString = buildAnnotatedString {
                    // The label and the read count are joined into one string before the star icon
                    // is added.
                    append(stringResource(id = R.string.mypage_learnlang_tooltip_reads) + " ${detailData?.reads ?: 0}")
                    append("  ")
                    // This key is drawn only if InlineIconRegistry.inlineContents, passed at 163,
                    // has an entry for it.
                    appendInlineContent("LANGUAGE_STAR_ICON")
                    withStyle(
                        style = SpanStyle(
                            color = AppColors.primary
                        )
                    ) {
                        // The average is cut to one decimal, not rounded. For example, 4.37 times
                        // 10 is 43.7, toInt gives 43, and 43 / 10f prints 4.3. A null detail
                        // prints 0.0.
                        append("${(((detailData?.readAvgRate ?: 0.0) * 10).toInt()) / 10f}")
                    }
                }
                customTextWithInlineContent(
                    readDetailAnnotatedString,
                    color = AppColors.textPrimary,
                    inlineContent = InlineIconRegistry.inlineContents,
                    fontSize = 10.sp,
                    textStyle = AppTypography.bodySmall,
                )
                LanguageDetailRow(
                    stringResource(id = R.string.mypage_learnlang_tooltip_video),
                    detailData?.createdVideos
                )
                LanguageDetailRow(
                    stringResource(id = R.string.mypage_learnlang_tooltip_audio),
                    detailData?.createdAudios
                )

                // Aligned to the end of the column, this row calls onClickIntro with no press
                // indication.
                Row(
                    modifier = Modifier
                        .align(Alignment.End)
                        .noneIndicationClickable {
                            onClickIntro()
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    customText(
                        stringResource(id = R.string.pop_level_btn),
                        color = AppColors.primary,
                        fontSize = 10.sp,
                        textStyle = AppTypography.bodySmall
                    )
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_question_00),
                        contentDescription = "",
                        modifier = Modifier.size(12.dp)
                    )
                }
            }
        }
    }
}

/**
 * Draws "text count" as one line, with 0 for a null count. No inline content map is passed, so
 * this text must not contain inline icon placeholders.
 */
@Composable
private fun LanguageDetailRow(text: String, count: Int?) {
    val textAnnotatedString = buildAnnotatedString {
        append("$text ${count ?: 0}")
    }
    customTextWithInlineContent(
        textAnnotatedString,
        color = AppColors.textPrimary,
        fontSize = 10.sp,
        textStyle = AppTypography.bodySmall,
    )
}

/**
 * Appends originalText to builder with its format placeholder replaced by previousText plus the
 * inline content replaceContent, or appends it unchanged when no placeholder is found.
 */
private fun appendWithInlineIcon(
    builder: AnnotatedString.Builder,
    originalText: String,
    previousText: String,
    replaceContent: String,
    isNumberFront: Boolean
) {
    val args = StringUtils
    // The result is used as the start index of the placeholder, with -1 meaning none was found.
    val index = args.countFormatArgs(originalText)
    // This value is used as the length of the placeholder to skip, not as a type code.
    val argType = args.getFormatArgType(originalText)
    // For example, if originalText is "From %s:", index is 5 and argType is 2, then "From " is
    // kept, the placeholder is replaced, and ":" is appended after it.
    if (index != -1) {
        // 分割原始文本
        val before = originalText.substring(0, index)
        builder.append(before)
        // With true, the result is the name, a space, the icon, then a space. With false, it is a
        // space, the icon, a space, then the name.
        if (isNumberFront) {
            // 替换 origin 字符串为 previousText
            builder.append(previousText)
            builder.append(" ")  // 添加空格

            // 插入图标
            builder.appendInlineContent(replaceContent)
            builder.append(" ")  // 添加空格
        } else {
            // 替换 origin 字符串为 previousText
            builder.append(" ")  // 添加空格

            // 插入图标
            builder.appendInlineContent(replaceContent)
            builder.append(" ")  // 添加空格
            builder.append(previousText)
        }
        // 追加后续文本
        val after = originalText.substring(index + argType)
        builder.append(after)
    } else {
        // With no placeholder, neither the name nor the icon is added.
        builder.append(originalText)
    }
}
