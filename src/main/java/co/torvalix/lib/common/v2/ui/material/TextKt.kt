/*
 * Wraps the Material 3 and foundation text composables so callers get the app theme's typography
 * and text colour as defaults. The text calls take font size, weight and line height from explicit
 * arguments first, and fall back to the given text style. Whenever the resolved weight is Normal,
 * they pass through fixNormalFontHeight, which re-pads the laid-out text around its first
 * baseline. customTextFromResource and autoSizeText both render through customText. autoSizeText
 * keeps its current font size and a draw flag in remembered state, and shrinks the size across
 * successive layouts until the text fits.
 */
package co.torvalix.lib.common.v2.ui.material

import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import unnamed.AppColors
import unnamed.AppTheme

/**
 * Renders an annotated string; onClick receives the character offset that ClickableText reports
 * for the tap. It defaults to one line with an ellipsis.
 */
@Composable
fun customClickText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    onClick: (Int) -> Unit,
) {
    ProvideTextStyle(textStyle) {
        CompositionLocalProvider {
            ClickableText(
                modifier = modifier,
                text = text,
                overflow = overflow,
                maxLines = maxLines,
                onClick = onClick
            )
        }
    }
}

/**
 * Looks up the string resource and hands every argument to customText; unlike customText, it
 * defaults to a single line.
 */
@Composable
fun customTextFromResource(
    @StringRes
    textRes: Int,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textColor,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    textDecoration: TextDecoration? = null,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    ProvideTextStyle(textStyle) {
        customText(text = stringResource(textRes),
            modifier = modifier,
            color = color,
            maxLines = maxLines,
            fontSize = fontSize,
            fontWeight = fontWeight,
            overflow = overflow,
            textAlign = textAlign,
            textStyle = textStyle,
            textDecoration = textDecoration,
            softWrap = softWrap,
            lineHeight = lineHeight,
            onTextLayout = onTextLayout,
            letterSpacing = letterSpacing
        )
    }
}

/**
 * Renders a plain string with no line limit by default. Size and line height count as unset when
 * Unspecified, and weight counts as unset when it is Normal. So an explicit Normal cannot override
 * a bolder style: with a textStyle weight of Bold, passing Normal still draws Bold and skips the
 * height fix.
 */
@Composable
fun customText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textColor,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    textDecoration: TextDecoration? = null,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    ProvideTextStyle(textStyle) {
        CompositionLocalProvider {
            // If both this argument and textStyle.fontSize are Unspecified, the result stays
            // Unspecified. With a Normal weight, fixNormalFontHeight would then throw when
            // converting it to px.
            val fontSize1= if (fontSize != TextUnit.Unspecified) fontSize else textStyle.fontSize
            // textStyle.fontWeight may be null; null differs from Normal, so the height fix is
            // skipped in that case.
            val fontWeightFinal= if (fontWeight != FontWeight.Normal) fontWeight else textStyle.fontWeight
            val lineHeightFinal= if (lineHeight != TextUnit.Unspecified) lineHeight else textStyle.lineHeight
            // 字重为 Normal 时按字号修正文字高度。
            val finalModifier1 = if (fontWeightFinal != FontWeight.Normal) modifier else modifier.fixNormalFontHeight(fontSize1)
            // The resolved values are passed explicitly and take precedence over the matching
            // fields of the provided style. color always arrives as a concrete value (the app text
            // colour by default), so the style's own colour is not used.
            Text(
                modifier = finalModifier1,
                text = text,
                color = color,
                fontSize = fontSize1,
                fontWeight = fontWeightFinal,
                letterSpacing = letterSpacing,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeightFinal,
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                onTextLayout = onTextLayout
            )
        }
    }
}

/**
 * Applies the same resolution and height fix as customText to an annotated string, with
 * placeholders in inlineContent keyed by the IDs of the inline annotations in text. It defaults to
 * one line and has no decoration, wrap or layout-callback parameters.
 */
@Composable
fun customTextWithInlineContent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textColor,
    maxLines: Int = 1,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
    overflow: TextOverflow = TextOverflow.Ellipsis,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    ProvideTextStyle(textStyle) {
        CompositionLocalProvider {
            val fontSize1= if (fontSize != TextUnit.Unspecified) fontSize else textStyle.fontSize
            val fontWeightFinal= if (fontWeight != FontWeight.Normal) fontWeight else textStyle.fontWeight
            val lineHeightFinal= if (lineHeight != TextUnit.Unspecified) lineHeight else textStyle.lineHeight
            // 字重为 Normal 时按字号修正文字高度。
            val finalModifier1 = if (fontWeightFinal != FontWeight.Normal) modifier else modifier.fixNormalFontHeight(fontSize1)
            Text(
                modifier = finalModifier1,
                text = text,
                color = color,
                fontSize = fontSize1,
                fontWeight = fontWeightFinal,
                letterSpacing= letterSpacing,
                textAlign = textAlign,
                lineHeight = lineHeightFinal,
                overflow = overflow,
                maxLines = maxLines,
                inlineContent = inlineContent,
            )
        }
    }
}

/**
 * Shrinks text to fit its bounds. Each layout that overflows in width or height cuts the size by
 * 10% and lays out again, and nothing is drawn until a layout fits or the size reaches
 * fontMinSize. Starting at 20sp with a minimum of 15sp, the sizes go 20, 18, 16.2, 14.58, and then
 * 14.58 ≤ 15 stops the loop, so the final size can end up one step below the minimum.
 */
@Composable
fun autoSizeText(
    text: String,
    fontSize: TextUnit,
    fontMinSize: TextUnit,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textColor,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    lineHeight: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight = FontWeight.Normal,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = AppTheme.typography.bodyMedium,
    textDecoration: TextDecoration? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    // Holds the size currently being tried; it starts at fontSize and only ever shrinks.
    var textFontSize by remember { mutableStateOf(fontSize) }
    // Set once and never cleared; after that, onTextLayout stops adjusting the size.
    var readyToDraw by remember { mutableStateOf(false) }

    // softWrap is forced off so that long text overflows in width instead of wrapping onto more
    // lines, which is what triggers the shrinking.
    customText(text = text,
        modifier = modifier.drawWithContent {
            // Skips drawing the intermediate, overflowing layouts so only the final size is shown.
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        fontSize = textFontSize,
        maxLines = maxLines,
        textAlign = textAlign,
        textStyle = textStyle,
        textDecoration = textDecoration,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = false,
        fontWeight = fontWeight,
        letterSpacing = letterSpacing,
        onTextLayout = { textLayoutResult ->
            if (!readyToDraw) {
                // Either overflow flag means this size does not fit within the constraints or
                // within maxLines.
                if (!textLayoutResult.didOverflowHeight && !textLayoutResult.didOverflowWidth) {
                    readyToDraw = true
                } else if (textFontSize <= fontMinSize) {
                    // Gives up shrinking once the size has reached the minimum and draws the text
                    // even though it overflows.
                    readyToDraw = true
                } else {
                    // Updating the state triggers a recomposition and a new layout at the smaller
                    // size, which calls this callback again. With a Normal weight,
                    // fixNormalFontHeight also receives the smaller size, so the padding shrinks
                    // along with the text.
                    textFontSize *= 0.9
                }
            }
        },
    )
}

/**
 * Adds the same gap above and below the text so the first baseline sits firstBaselineToTop from
 * the top. The value must be in sp, since converting any other unit to px throws. For example,
 * 16sp at density 2 is 32px; with the baseline at 28px, placeableY is 4 and a 40px text becomes
 * 48px tall. If the baseline is below that point, placeableY is negative and the box shrinks (to 0 at most).
 */
fun Modifier.fixNormalFontHeight(firstBaselineToTop: TextUnit): Modifier = this.layout { measurable, constraints ->
    // 测量文本以获得文本基线。
    val placeable = measurable.measure(constraints)
    // Throws IllegalStateException if the measured content reports no first baseline, so this
    // modifier only suits text-like content.
    check(placeable[FirstBaseline] != AlignmentLine.Unspecified)
    // The baseline offset in px from the top of the measured content.
    val firstBaseline = placeable[FirstBaseline]

    // 计算顶部和底部的所需空间。
    val placeableY = firstBaselineToTop.roundToPx() - firstBaseline
    // A line height much taller than the font (e.g. 55sp lines of 15sp text) puts the baseline so low that
    // the sum goes below zero, which layout() rejects: the box then shrinks to nothing.
    val height = (placeable.height + placeableY + placeableY).coerceAtLeast(0)

    // Keeps the measured width. placeRelative mirrors the x offset in right-to-left layouts, which
    // makes no difference here because the offset is 0.
    layout(placeable.width, height) {
        // 垂直方向偏移 placeableY 放置。
        placeable.placeRelative(0, placeableY)
    }
}
