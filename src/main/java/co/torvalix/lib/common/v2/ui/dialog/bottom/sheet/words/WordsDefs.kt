/*
 * Draws one numbered definition entry in Compose. A filled circle holding the entry index sits to
 * the left of a column. The column stacks the pos prefix and the definition text, then an optional
 * native-language line that starts collapsed to one line, then an optional example list passed to
 * WordsExList. While the view model reports loading and the definition is still empty, a three-dot
 * animation stands in for the text. The native line's show/hide behaviour comes from two
 * remembered flags, which the text layout callback and the label's click handler update between
 * them.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.words

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.Defs
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.weight.ThreeDotsLoadingAnimation
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel
import unnamed.ColorTokens
import kotlin.text.split

/**
 * Sizes the badge by digit count only: 7 gives an 18dp circle and 12 gives 21dp, so two-digit
 * indexes still fit at 11sp. Negative numbers also take the 18dp size.
 */
@Composable
fun circleWithNumber(number:Int){
    Box(
        modifier = Modifier
            .size(if (number >= 10) 21.dp else 18.dp)
            .background(ColorTokens.textPrimary(), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // 在圆形中心显示数字
        customText(
            text = "$number",
            color = Color.White,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * All content is read from defs and viewModel.loadingState. The entry has no local state except
 * the two expansion flags of the native line.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun wordsDefs(defs: Defs, viewModel: WordsViewModel){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 23.dp, vertical = 20.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {

        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
            circleWithNumber(defs.idx)
            SizeBox(4)
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                val descr = defs.descr
                val pos = defs.pos

                // The loading placeholder is shown only while loading and while descr is null or
                // empty. Once descr has text, the next branch renders it even if loading is still
                // true.
                if (viewModel.loadingState.value && descr.isNullOrEmpty()) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // In the loading state the pos prefix is drawn with a trailing space so it
                        // doesn't touch the animation. Without pos, only the animation appears.
                        if (!pos.isNullOrEmpty()) {
                            val descrS = buildAnnotatedString() {
                                withStyle(
                                    SpanStyle(
                                        color = ColorTokens.textAccent(),
                                        fontWeight = FontWeight.Bold
                                    )
                                ) {
                                    append(defs.pos)
                                    append(" ")
                                }
                            }
                            customTextWithInlineContent(
                                text = descrS,
                                maxLines = Int.MAX_VALUE,
                                fontSize = 15.sp
                            )
                        }
                        ThreeDotsLoadingAnimation()
                    }
                } else if (!descr.isNullOrEmpty() || !pos.isNullOrEmpty()) {

                    // The prefix holds only pos in bold accent color. When pos is empty, this
                    // string is empty, but it is still passed to the text call below.
                    val descrS = buildAnnotatedString() {
                        if (!pos.isNullOrEmpty()) {
                            withStyle(
                                SpanStyle(
                                    color = ColorTokens.textAccent(),
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(defs.pos)
                            }
                        }
                    }
                    // Each segment is its own text item, so FlowRow can wrap the definition at
                    // segment boundaries instead of breaking one long string.
                    FlowRow(
                    ) {
                        customTextWithInlineContent(
                            text = descrS,
                            maxLines = Int.MAX_VALUE,
                            fontSize = 15.sp
                        )
                        // The gap is added only after a real prefix, so an entry with no pos
                        // starts flush with the definition.
                        if (!pos.isNullOrEmpty()) {
                            SizeBox(5)
                        }
                        // The separators are put back on every piece but the last, so "a;b;c"
                        // renders as "a;", "b;", "c". A trailing ";" yields a final empty piece,
                        // so "a;" gives "a;" and "". A null descr renders no pieces.
                        val split = defs.descr?.split(";")
                        split?.forEachIndexed { index, s ->
                            val text = if (index != split.size - 1) {
                                "$s;"
                            } else {
                                s
                            }
                            customText(
                                text = text,
                                color = ColorTokens.textPrimary(),
                                maxLines = Int.MAX_VALUE,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }

                    }
                }

                // The native-language line is independent of the branches above and is shown
                // whenever descrNative has text, including during loading.
                if (!defs.descrNative.isNullOrEmpty()) {
                    SizeBox(5)
                    // expanded chooses between one line and unlimited lines. isShowExpanded
                    // records whether the collapsed text was cut off and so decides whether the
                    // toggle label exists.
                    val expanded = remember { mutableStateOf(false) }
                    val isShowExpanded = remember { mutableStateOf(false) }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentSize(Alignment.Center), // 内容在框内居中
                        horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically
                    ) {
                        // It is capped at one line until expanded. Its layout result feeds
                        // isShowExpanded on every collapsed measure.
                        Text(
                            text = defs.descrNative,
                            modifier = Modifier
                                .weight(1f)
                                .noneIndicationClickable {
                                    // Tapping the text only collapses it. A tap on collapsed text
                                    // does nothing, so expanding is done only through the label.
                                    if (expanded.value) {
                                        expanded.value = !expanded.value
                                    }
                                },
                            color = ColorTokens.textPrimary(),
                            fontSize = 15.sp,
                            maxLines = if (expanded.value) Int.MAX_VALUE else 1,
                            onTextLayout = {
                                if (!expanded.value) {
                                    // The flag is updated only while collapsed. An expanded layout
                                    // never overflows, so updating here would set the flag to
                                    // false and remove the Hide label, leaving no way to collapse
                                    // from the label.
                                    isShowExpanded.value = it.didOverflowHeight
                                }
                            },
                            style = TextStyle()
                        )
                        // The show/hide label appears only when the last collapsed text layout
                        // reported overflow. On the single line, that means the text is longer
                        // than one line.
                        if (isShowExpanded.value) {


                            // The label reads Hide while expanded and Show while collapsed. Each
                            // tap flips expanded, which changes maxLines on the text beside it.
                            Text(
                                text = stringResource(id = if (expanded.value) R.string.ui_label_hide else R.string.ui_label_show),
                                modifier = Modifier.noneIndicationClickable {
                                    expanded.value = !expanded.value
                                },
                                color = ColorTokens.textPrimary(),
                                fontSize = 15.sp,
                                style = TextStyle()
                            )
                        }
                    }
                }
                // Examples are drawn only when defs.ex is non-empty. Rendering them is left
                // entirely to WordsExList, which receives the same view model.
                if (!defs.ex.isNullOrEmpty()) {
                    SizeBox(5)
                    WordsExList(defs.ex, viewModel)
                }
            }

        }
    }
}
