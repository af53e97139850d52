/*
 * Renders dialog words as Compose text: an optional pronunciation line above each word, with
 * colors chosen from a numeric word state. For "zh" words in state 2, the color comes from the
 * tone digit at the end of each pinyin syllable. DialogWordBox picks the pronunciation source by
 * language and builds both lines through colorfulWordText, which asks wordStateColor or
 * convertShowColor4Pron for the color. convertToneText builds a space-padded line that places a
 * tone mark over the middle of a syllable. Two more composables draw one sentence's translation,
 * picked through a shared counter, and its words joined by spaces.
 */
package co.torvalix.lib.common.media.material

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.tryAction
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.KoreanRomanizer
import unnamed.appTypography
import unnamed.blank_word_color
import unnamed.blue_33c6f7
import unnamed.d_object_color
import unnamed.red_fd6655

@Composable
fun DialogWordBox(
        wordData: TorvalixDialogWordData,
        wordLang: String,
        showRomanFlag: Boolean,
        wordState: Int,
        onClickWord: () -> Unit = {}) {
    Column(
            modifier = Modifier.padding(3.dp)
                    .noneIndicationClickable(onClick = onClickWord),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val wordPronounceText = wordData.pron ?: ""
        // Splits on single spaces and drops empty pieces, so doubled spaces give no empty
        // syllable: "ni3  hao3" becomes ["ni3", "hao3"]; a null pron gives an empty list.
        val wordPronounceList = wordPronounceText.split(" ").filter { !TextUtils.isEmpty(it) }
        val wordText = wordData.word ?: ""
        // Holds the same pron as wordPronounceText, used unsplit for languages other than "zh" and
        // "ko".
        val wordRomanString = wordData.pron ?: ""
        if (showRomanFlag) {
            // Only "zh" passes the syllable list with toneFlag set, which turns on tone marks; the
            // other branches pass one plain string.
            when (wordLang) {
                "zh" -> DialogWordPronounceBox(wordState, true, "", wordPronounceList)
                "ko" -> {
                    // For "ko" the text above the word comes from KoreanRomanizer applied to the
                    // word text, not from pron.
                    val target = KoreanRomanizer.romanize(wordText)
                    DialogWordPronounceBox(wordState, wordPronounceText = target)
                }
                else -> {
                    DialogWordPronounceBox(wordState, wordPronounceText = wordRomanString)
                }
            }
        }
        // States 0 and 1 color the whole word by state whatever showRomanFlag is; only other
        // states may split a "zh" word into tone-colored characters.
        customTextWithInlineContent(
                buildAnnotatedString {
                    when (wordState) {
                        0 -> colorfulWordText(wordText, 0)
                        1 -> colorfulWordText(wordText, 1)
                        else -> if (!showRomanFlag) {
                            colorfulWordText(wordText, 2)
                        } else {
                            when (wordLang) {
                                "zh" -> {
                                    // Pairs character i of the trimmed word with syllable i, so
                                    // each character takes its syllable's tone color; a character
                                    // beyond the list gets an empty pron and falls back to the
                                    // state color.
                                    wordText.trim().forEachIndexed { index, s ->
                                        var pron = ""
                                        if (index in wordPronounceList.indices) {
                                            pron = wordPronounceList[index]
                                        }
                                        colorfulWordText(s.toString(), 2, true, pron)
                                    }
                                }
                                else -> colorfulWordText(wordText, 2)
                            }
                        }
                    }
                },
                fontSize = 20.sp,
                textStyle = appTypography.titleMedium
        )
    }
}

@Composable
private fun DialogWordPronounceBox(
        wordState: Int, toneFlag: Boolean = false, wordPronounceText: String =
"",
        wordPronounceList: List<String> = arrayListOf()) {
    Box {
        // Box stacks both texts at the same origin; the tone-mark line is drawn first, and the
        // syllables below it are pushed down by a 2.dp top padding.
        if (toneFlag) {
            customTextWithInlineContent(
                    buildAnnotatedString {
                        // Each mark line is colored with the syllable itself as pron and state 2,
                        // so the mark takes its tone's color.
                        wordPronounceList.forEach { w ->
                            colorfulWordText(convertToneText(w),
                                    2, true, w)
                        }
                    },
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    textStyle = appTypography.bodySmall
            )
        }
        customTextWithInlineContent(
                buildAnnotatedString {
                    if (!toneFlag) {
                        colorfulWordText(wordPronounceText, wordState)
                    } else {
                         // convertShowColor4Pron reads the tone only in state 2, so here the
                         // syllables take the plain state color, while the else branch forces 2 to
                         // get tone colors.
                         if (wordState != 2){
                             wordPronounceList.forEach { w ->
                                 val p = w.substring(0, w.length - 1)
                                 colorfulWordText(p,
                                         wordState, true, w)
                             }
                         } else {
                             wordPronounceList.forEach { w ->
                                 val p = w.substring(0, w.length - 1)
                                 colorfulWordText(p,
                                         2, true, w)
                             }
                         }
                    }
                },
                modifier = Modifier.padding(top = 2.dp),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textStyle = appTypography.bodySmall
        )
    }
}

@Composable
fun TorvalixSentenceByTanslateContent(
        modifier: Modifier = Modifier,
        sentenceData: TorvalixDialogSentenceData,
        transLate: ArrayList<String>,
        transPosition: MutableState<Int>,
) {
    var trLang = ""
    // remember keeps the first value, and postfix ++ yields the old count: a shared value of 0
    // gives position 0 and leaves the state at 1.
    val position = remember { transPosition.value++ }
    if (position in transLate.indices){
        trLang = transLate[position]
    }
    // Every call advances the shared index once, on its first composition, so successive calls
    // show successive entries of transLate. An index outside the list leaves trLang empty and
    // nothing is drawn.
    if (!TextUtils.isEmpty(trLang)) {
        customText(
                trLang,
                modifier.padding(top = 7.dp), red_fd6655, 5, fontSize =
        13.sp
        )
    }
}

@Composable
fun TorvalixSentenceContentSample(
        modifier: Modifier = Modifier,
        sentenceData: TorvalixDialogSentenceData,
) {
    var sampleText = ""
    sentenceData.wordTokens.forEach { wordData ->
        val wordText = wordData.word ?: ""
        if (!TextUtils.isEmpty(wordText)){
            sampleText += "$wordText "
        }
    }
    if (!TextUtils.isEmpty(sampleText)) {
        customText(
                sampleText, modifier, blue_33c6f7, 5, fontSize =
        17.sp
        )
    }
}

@Composable
private fun AnnotatedString.Builder.colorfulWordText(
        wordText: String,
        wordState: Int,
        colorfulFlag: Boolean = false,
        pronounceText: String = "",
) {
    // colorfulFlag switches from the plain state color to the tone-aware color used for pinyin.
    val showColor = if (!colorfulFlag) {
        wordStateColor(wordState)
    } else {
        convertShowColor4Pron(wordState, pronounceText)
    }
    withStyle(SpanStyle(color = showColor)) {
        append(wordText)
    }
}

fun convertShowColor4Pron(wordState: Int, pronounceText: String): Color {
    var toneNumber = -1
    // Reads the tone only in state 2 and only from the last character: "ma3" yields 3 and
    // Color(0xFF7AC14E). toneNumber changes only if toInt returns, and any value outside 1 to 4
    // falls back to the state color.
    if (wordState == 2 && !TextUtils.isEmpty(pronounceText)) {
        // 拼音末位数字为声调
        tryAction({
            toneNumber = pronounceText.substring(pronounceText.length - 1).toInt()
        })
    }
    return when (toneNumber) {
        1 -> Color(0xFFFC5743)
        2 -> Color(0xFFFCB643)
        3 -> Color(0xFF7AC14E)
        4 -> Color(0xFF43C6FC)
        else -> {
            wordStateColor(wordState)
        }
    }
}

fun wordStateColor(wordState: Int): Color {
    // State 2 and every value other than 0 or 1 share d_object_color.
    return when (wordState) {
        0 -> {
            red_fd6655
        }
        1 -> {
            blank_word_color
        }
        else -> {
            d_object_color
        }
    }
}

fun convertToneText(pronounceText: String): String {
    var toneNumber = -1
    if (!TextUtils.isEmpty(pronounceText)) {
        tryAction({
            toneNumber = pronounceText.substring(pronounceText.length - 1).toInt()
        })
    }
    // Tone digits 1 to 4 map to the macron, acute, caron and grave marks; any other ending gives a
    // single space.
    val toneText = when (toneNumber) {
        1 -> "ˉ"
        2 -> "ˊ"
        3 -> "ˇ"
        4 -> "ˋ"
        else -> " "
    }
    // 用空格占位，在中间位置插入声调符号
    val maxSize = pronounceText.length - 1
    // For "hao3", maxSize is 3 and medianIndex is 1. The loop over 0..3 appends four spaces and
    // puts the mark after the second, giving two spaces, the caron, then two spaces. An empty
    // input makes maxSize -1, the range is empty, and the result is "".
    val medianIndex = maxSize / 2
    val resultBuffer = StringBuffer()
    0.rangeTo(maxSize).forEach { index ->
        resultBuffer.append(" ")
        if (index == medianIndex) {
            resultBuffer.append(toneText)
        }
    }
    return resultBuffer.toString()
}
