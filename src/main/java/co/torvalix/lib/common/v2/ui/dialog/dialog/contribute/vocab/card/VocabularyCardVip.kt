/*
 * Draws a locked review-set card: a banner with the set number, a lock icon beside a live
 * countdown, a single line of the set's words, and a button that asks the view model for VIP. The
 * countdown comes from the view model's countdownSeconds flow, collected as Compose state, so each
 * emitted value recomposes the timer text. Four weighted spacers place these rows vertically and
 * split the leftover height 15.5 : 7.5 : 11 : 15.5. From ReviewSet, only setNo and wordList are
 * read. The VIP button only acts when viewModel.activity is non-null.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReviewSet
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import unnamed.ColorTokens
import unnamed.TimeFormatter

/**
 * VIP訂閱詞彙卡片
 *
 * @param data 單字複習部分的數據
 * @param viewModel 詞彙瀏覽頁面的 ViewModel
 */
@Composable
fun VocabCardVip(
    data: ReviewSet,
    viewModel: VocabFragmentViewModel
) {
    // This color is the primary text color at 30% alpha. It serves both as the set banner's
    // background and as the color of the " / " separators between words.
    val colorGray = ColorTokens.textPrimary().copy(alpha = 0.3f)
    val context = LocalContext.current
    // Until the flow emits, the initial value 0L shows a zero countdown. After that, every new
    // emission updates this state and redraws the timer.
    val secondsCountdown = viewModel.countdownSeconds.collectAsState(initial = 0L)

    // The card gets an empty click handler with no indication. Taps on the card area therefore run
    // no action of their own.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ColorTokens.cardBackground(),
                shape = RoundedCornerShape(17.dp)
            )
            .padding(horizontal = 10.dp)
            .noneIndicationClickable {},
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 上半部分
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp)
                .background(
                    color = colorGray,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 17.dp,
                        bottomEnd = 17.dp
                    )
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The set number is appended after the localized label with one space. For example,
            // setNo 3 gives the label followed by " 3".
            customText(
                text = stringResource(R.string.vocab_review_label_set) + " " + data.setNo,
                color = ColorTokens.textPrimary(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // 中间部分
        Spacer(modifier = Modifier.weight(7.5f + 8.0f))

        // 单字列表
        val wordList = data.wordList

        // 鎖定圖標
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null contentDescription, accessibility services treat the lock icon as
            // decorative.
            Image(
                painter = painterResource(id = R.mipmap.common_lock_m_white),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp, 22.dp)
            )

            SizeBox(7)

            // 計時器
            val seconds = secondsCountdown.value
            // The state holds seconds, but the formatter takes milliseconds, so the value is
            // scaled by 1000. For example, 90 seconds becomes 90000 ms.
            val timeString = TimeFormatter.formatTimeFromMillis(seconds * 1000)

            customText(
                text = timeString,
                color = ColorTokens.textPrimary(),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // The 7.5 weight is half of the 15.5 weight above the lock row. So the gap between the
        // timer and the word list is about half the gap above the lock row.
        Spacer(modifier = Modifier.weight(7.5f))

        // When the list is null or empty, no word line is drawn. The weighted spacers before and
        // after it still take their share of the height.
        if (!wordList.isNullOrEmpty()) {
            // 顯示單字列表
            customTextWithInlineContent(
                text = buildAnnotatedString {
                    // Each word is added bold in the primary color, and separators are added only
                    // between words. For three words A, B and C, separators follow index 0 and
                    // index 1 only, giving "A / B / C".
                    for (i in wordList.indices) {
                        val word = wordList[i]

                        // 添加單字，使用 primary 色彩和 Bold 字體
                        withStyle(
                            style = SpanStyle(
                                color = ColorTokens.textPrimary(),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(word.word)
                        }

                        // 如果不是最後一個單字，添加分隔符
                        if (i < wordList.size - 1) {
                            // The separator span sets only the gray color. Its size and weight
                            // come from the fontSize and fontWeight passed to the text call below.
                            // That call also limits the whole list to one line.
                            withStyle(
                                style = SpanStyle(
                                    color = colorGray
                                )
                            ) {
                                append(" / ")
                            }
                        }
                    }
                },
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = ColorTokens.textPrimary(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                lineHeight = 17.sp
            )
        }

        // The 11 weight sets the gap between the word line and the VIP button. The button row
        // itself keeps a fixed 64.dp height.
        Spacer(modifier = Modifier.weight(11.0f))

        // The label's font size is picked from its count of newline characters: one line gives
        // 29.sp, two give 22.sp, and more give 18.sp. The line height stays at 29.sp in every
        // case, and the label is capped at three lines.
        CBPRow(
            bgColor = ColorTokens.highlightBackground(),
            horizontalPadding = 12.dp,
            modifier = Modifier.height(64.dp),
            radius = 12.dp,
            content = {
                val label = "開啟 VIP 即可使用"

                val lineCount = label.count { it == '\n' } + 1
                val dynamicFontSize = when (lineCount) {
                    // The label has no newline, so lineCount is 1 and 29.sp applies, at most three
                    // lines of 29.sp line height.
                    1 -> 29.sp  // 1行：最大字體
                    2 -> 22.sp  // 2行：較大字體  
                    else -> 18.sp  // 3行以上：較小字體
                }

                customText(
                    text = label,
                    fontSize = dynamicFontSize,
                    lineHeight = 29.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    maxLines = 3,
                )
            },
            onClick = {
                // 啟用 VIP 功能
                val activity = viewModel.activity
                if (activity != null) {
                    // requireVip receives the view model's own activity. When that activity is
                    // null, the tap does nothing.
                    viewModel.requireVip(activity)
                }
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        )

        // This bottom spacer has the same 15.5 weight as the one under the banner. The content
        // therefore gets equal leftover space above and below it.
        Spacer(modifier = Modifier.weight(7.5f + 8.0f))
    }
}
