/*
 * Provides rounded, colored and clickable Compose wrappers (a box, column, row and two kinds of
 * text button) plus small spacer helpers. Each wrapper builds one modifier chain in the same
 * order: clip to the corner radius, paint the background, attach noneIndicationClickable, then add
 * padding. Because the click handler comes before the inner padding, the whole rounded area reacts
 * to taps while the content sits inset. The Int overloads resolve a string resource with
 * stringResource and then delegate to the String overloads, so both kinds of call produce the same
 * layout.
 */
package co.torvalix.lib.common.v2.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

@Composable
fun CBPBox(
    bgColor: Color,
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart
) {
    // Clipping before background keeps the fill inside the rounded corners, and the padding sits
    // inside the painted area. The clickable is attached even when onClick is left as the empty
    // default.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(bgColor)
            .noneIndicationClickable { onClick() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        contentAlignment = contentAlignment
    ) {
        // The content runs in BoxScope, so children can use Box-only modifiers such as align.
        content()
    }
}


@Composable
fun CBPButton(
    text: String,
    bgColor: Color,
    textColor: Color = AppColors.onPrimary(),
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    fontSize: TextUnit = 15.sp,
    onClick: () -> Unit = {},
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    enable:Boolean = true
) {
    // The text element itself carries the shape, fill and click, so the button is only as large as
    // its text plus padding.
    customText(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(bgColor)
            .noneIndicationClickable(enable,onClick = { onClick() })
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
        text = text,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign
    )
}

@Composable
fun CBPButton(
    text: Int,
    bgColor: Color,
    textColor: Color = AppColors.onPrimary(),
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier
) {
    // enable is not forwarded, so this overload always uses the String version's default of true.
    // Here fontSize must be given, while the String overload defaults it to 15.sp.
    CBPButton(
        text = stringResource(text),
        bgColor = bgColor,
        textColor = textColor,
        radius = radius,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        fontSize = fontSize,
        onClick = onClick,
        textAlign = textAlign,
        fontWeight = fontWeight,
        modifier = modifier
    )
}


@Composable
fun CBPColumn(
    bgColor: Color,
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // By default the children are centered both vertically and horizontally, which differs from
    // the Box and Row defaults.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(bgColor)
            .noneIndicationClickable { onClick() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment
    ) {
        content()
    }
}


@Composable
fun CBPRow(
    bgColor: Color,
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) {
    // The row both clips and passes the same rounded shape to background, so the fill keeps its
    // corners from either step.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(radius))
            .background(bgColor, RoundedCornerShape(radius))
            .noneIndicationClickable { onClick() }
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        content()
    }
}


/**
 * The disabled colors default to copies of the given colors with alpha set to 0.5, not multiplied
 * by it. A bgColor with alpha 0.8 therefore gives a disabled fill with alpha 0.5, not 0.4.
 */
@Composable
fun FullButton(
    text: String,
    bgColor: Color = AppColors.primary(),
    textColor: Color = AppColors.onPrimary(),
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    fontSize: TextUnit,
    onClick: () -> Unit,
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    enable:Boolean = true,
    disEnableBgColor: Color = bgColor.copy(alpha = 0.5f),
    disableTextColor: Color = textColor.copy(alpha = 0.5f)
) {
    // Horizontal padding is applied before clip and background, so it acts as an outer margin. For
    // example, with horizontalPadding 16.dp the fill is the parent width minus 32dp. Vertical
    // padding is applied last, so it lies inside the fill.
    customText(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(RoundedCornerShape(radius))
            .background(if(enable) bgColor else disEnableBgColor)
            .noneIndicationClickable(enable,onClick = { onClick() })
            .padding(
                vertical = verticalPadding
            ),
        text = text,
        color = if(enable) textColor else disableTextColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign
    )

}


@Composable
fun FullButton(
    text: Int,
    bgColor: Color = AppColors.primary(),
    textColor: Color = AppColors.onPrimary(),
    radius: Dp = 7.dp,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    fontSize: TextUnit,
    textAlign: TextAlign = TextAlign.Center,
    fontWeight: FontWeight = FontWeight.Normal,
    modifier: Modifier = Modifier,
    enable:Boolean = true,
    disEnableBgColor: Color = bgColor.copy(alpha = 0.5f),
    disableTextColor: Color = textColor.copy(alpha = 0.5f),
    onClick: () -> Unit = {}
) {
    // Unlike the String overload, onClick defaults to an empty lambda, so a resource-based button
    // can be declared without a handler.
    FullButton(
        bgColor = bgColor,
        text = stringResource(text),
        textColor = textColor,
        radius = radius,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        fontSize = fontSize,
        onClick = onClick,
        textAlign = textAlign,
        fontWeight = fontWeight,
        modifier = modifier,
        enable = enable,
        disEnableBgColor = disEnableBgColor,
        disableTextColor = disableTextColor
    )

}

// Square spacer with a side of [dp] dp.
@Composable
fun SizeBox(dp: Int) {
    // size sets both width and height, so the gap appears whether the spacer sits in a Row or a
    // Column.
    Spacer(modifier = Modifier.size(dp.dp))
}

@Composable
fun ColumnScope.Weight(weight: Float) {
    // The spacer takes a share of the column's leftover height in proportion to the weights of its
    // siblings. Weights 1 and 2 split the space one third to two thirds. Compose rejects a weight
    // that is not positive.
    Spacer(modifier = Modifier.weight(weight))
}

@Composable
fun RowScope.Weight(weight: Float) {
    // Works the same way along the row's width, for example pushing later children to the end when
    // placed between items.
    Spacer(modifier = Modifier.weight(weight))
}
