/*
 * Turns comment text with inline markers into styled text: {@uid|name@} mentions, {"s,w~s,w|text"}
 * word quotes and {~audio/name.m4a|seconds~} audio quotes. convertCommentAnnotatedText builds a
 * Compose AnnotatedString that colors only mentions, walking matches through forEachMatch.
 * convertCommentSpanText rewrites all three kinds into Android spans, or into plain text when
 * justText is set, using the private patterns and parsers. updateAudioProgress later pushes
 * playback progress into an audio span already inside a SpannableStringBuilder.
 */
package co.torvalix.lib.common.v2.assist

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import co.torvalix.lib.common.v2.bean.common.LocalQuoteAudioData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteUserData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.tryCatchFinally
import java.util.regex.Pattern
import unnamed.CommentItemCallback
import unnamed.AppUrls
import unnamed.replace

object CommentTextShowHelper {

    private val TAG = "CommentTextShowHelper"

    //出现在字符串中的用户引用
    fun convertCommentAnnotatedText(
        netText: String,
        textStyle: TextStyle,
        textColor: Color,
        atTextColor: Color
    ): AnnotatedString {
        val ret = buildAnnotatedString {
            // startIndex marks the end of the last consumed match, so the text between matches is
            // emitted in the plain color.
            var startIndex = 0
            val resultSpan = StringBuilder(netText)
            forEachMatch(resultSpan, quoteUserEscCharPattern()) { text, matchIndex ->
                val lastText = resultSpan.substring(startIndex, matchIndex)
                startIndex = matchIndex + text.length
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = textStyle.fontSize,
                    )
                ) {
                    append(lastText)
                }
                // For "hi {@u1|Bo@}!" this emits "hi " in textColor, then "@Bo" in atTextColor,
                // and the remainder step adds "!". A marker without '|' would keep the preceding
                // text but add nothing for itself.
                val userInfo = parseUserQuote(text) ?: return@forEachMatch
                withStyle(
                    style = SpanStyle(
                        color = atTextColor,
                        fontSize = textStyle.fontSize,
                    )
                ) {
                    append("@${userInfo.userName}")
                }
            }
            //剩余的拼上
            if (startIndex < resultSpan.length) {
                withStyle(
                    style = SpanStyle(
                        color = textColor,
                        fontSize = textStyle.fontSize,
                    )
                ) {
                    append(resultSpan.substring(startIndex))
                }
            }
        }

        return ret
    }

    //span替换特殊的字符串
    fun convertCommentSpanText(
        netText: String,
        smallFlag: Boolean = false,
        action: CommentItemCallback? = null,
        justText: Boolean = false, //只显示原始文字
    ): CharSequence {
        // Three passes run in a fixed order: users, then word quotes, then audio, each on the
        // previous pass's output. With justText, a mention becomes "@name", a word quote becomes
        // its quote text, and audio is removed. Otherwise each marker becomes the spannable built
        // by its span class, with smallFlag and action passed through.
        return netText.replace(
            quoteUserEscCharPattern().toRegex(),
            transform = {
                val quoteUserData = parseUserQuote(it.groupValues[0])
                val spanned =
                    if (justText) {
                        "@${quoteUserData?.userName ?: ""}"
                    } else {
                        quoteUserData?.let { data -> QuoteUserSpanData(data, smallFlag, action) }?.buildSpannable()
                    }
                SpannableString(spanned)

            }).replace(
            quoteWordEscCharPattern().toRegex()) {
            val data = parseWordQuote(it.groupValues[0])
            val spanned =
                if (data == null) ""
                else if (justText) {
                    SpannableString(data.quoteText ?: "")
                } else {
                    SpannableString(
                        QuoteWordSpanData(data, "netInsetTag", smallFlag, action).buildSpannable()
                    )
                }
            spanned
        }.replace(quoteAudioEscCharPattern().toRegex()) {
            val audioInfo = parseAudioQuote(it.groupValues[0]) ?: return@replace ""
            val spanned = if (justText) {
                ""
            } else {
                QuoteAudioSpanData(audioInfo, smallFlag, action).showSpan()
            }

            SpannableString(
                spanned
            )
        }
    }


    /**
     * Splits "sentence,word" at the first comma, so "3,7" gives (3, 7). With no comma it returns
     * null. A side that is not an Int throws inside the block before result is set, which also
     * leaves null.
     */
    private fun convertSiteIndex(siteText: String): Pair<Int, Int>? {
        //处理 sentence,word
        val splitIndex = siteText.indexOf(",")
        if (splitIndex == -1) return null
        var result: Pair<Int, Int>? = null
        tryCatchFinally({
            val sentence = siteText.substring(0, splitIndex).toInt()
            val word = siteText.substring(splitIndex + 1).toInt()
            result = Pair(sentence, word)
        })
        return result
    }

    fun forEachMatch(
        sequence: CharSequence,
        pattern: Pattern,
        onMatch: (matchStr: String, startIndex: Int) -> Unit
    ) {
        pattern.matcher(sequence)
        var start = 0
        var str: CharSequence = sequence
        pattern.pattern().toRegex().findAll(sequence)
            .toList()
            .forEach {
                val matchStr = it.groupValues[0]
                val startIndex = str.indexOf(matchStr)
                // 截掉到本次匹配结尾为止的内容，start 为剩余内容在原文中的偏移
                str = str.subSequence(startIndex + matchStr.length, str.length).toString()
                val startIndexTrue = startIndex + start
                start = startIndexTrue + matchStr.length
                onMatch.invoke(matchStr, startIndexTrue)
            }
    }

    private fun quoteAudioEscCharPattern(): Pattern {
        // Matches a letters-and-digits file name, any single character, an m4a extension in four
        // casings, then '|' and a digit run.
        val pattern = "\\{~audio/[a-zA-Z0-9]+.(m4a|M4a|m4A|M4A)\\|[0-9]+~\\}"
        return Pattern.compile(pattern)
    }

    // 解析语音引用
    private fun parseAudioQuote(playUrl: String): LocalQuoteAudioData? {
        // Strips two delimiter characters on each side. {~audio/ab12.m4a|7~} becomes
        // "audio/ab12.m4a|7", which gives duration 7 * 1000 = 7000 and a path resolved through
        // AppUrls.getSharedFileUrl.
        val targetText = playUrl.substring(2, playUrl.length - 2)
        val splitIndex = targetText.indexOf("|")
        if (splitIndex == -1) return null
        var duration = 0L
        tryCatchFinally({
            // A digit run too large for Int throws here, so duration stays 0.
            duration = targetText.substring(splitIndex + 1).toInt() * 1000L
        })
        val fullPath = AppUrls.getSharedFileUrl(targetText.substring(0, splitIndex))
        return LocalQuoteAudioData(fullPath, duration)
    }

    private fun quoteUserEscCharPattern(): Pattern {
        val pattern = "\\{@[a-zA-Z0-9]+\\|([^@]*[^}]*)@\\}"
        return Pattern.compile(pattern)
    }

    private fun parseUserQuote(text: String): LocalQuoteUserData? {
        // "{@u1|Bo@}" becomes "u1|Bo", which gives uid "u1" and userName "Bo"; the name is
        // everything after the first '|'.
        val innerVideoUrl = text.substring(2, text.length - 2)
        val posWhichData = innerVideoUrl.indexOf("|")
        if (posWhichData == -1) return null
        val uid = innerVideoUrl.substring(0, posWhichData)
        val userName = innerVideoUrl.substring(posWhichData + 1)
        return LocalQuoteUserData(uid, userName)
    }

    private fun parseWordQuote(text: String): LocalQuoteWordData? {
        val innerVideoUrl = text.substring(2, text.length - 2)
        //处理 sentence,word~sentence,word
        var hasParseS = false
        var hasParseE = false
        val posWhichData = innerVideoUrl.indexOf("|")
        if (posWhichData == -1) return null
        // For {"2,3~4,1|hello"}, sourceDoc is "2,3~4,1" and quoteText is "hello". That gives start
        // sentence 2, word 3 and end sentence 4, word 1.
        val sourceDoc = innerVideoUrl.substring(0, posWhichData)
        val quoteText = innerVideoUrl.substring(posWhichData + 1)
        val wordQuoteData = LocalQuoteWordData(quoteText)

        val roughSplitIndex = sourceDoc.indexOf("~")
        if (roughSplitIndex != -1) {
            val quoteStart = sourceDoc.substring(0, roughSplitIndex)
            convertSiteIndex(quoteStart)?.also {
                wordQuoteData.sentenceStart = it.first
                wordQuoteData.wordStart = it.second
                hasParseS = true
            }
            val quoteEnd = sourceDoc.substring(roughSplitIndex + 1)
            convertSiteIndex(quoteEnd)?.also {
                wordQuoteData.sentenceEnd = it.first
                wordQuoteData.wordEnd = it.second
                hasParseE = true
            }
        } else {
            // Without '~', one position is both start and end, so {"5,2|hi"} gives sentence 5,
            // word 2 for both.
            convertSiteIndex(sourceDoc)?.also {
                wordQuoteData.sentenceStart = it.first
                wordQuoteData.sentenceEnd = it.first
                wordQuoteData.wordStart = it.second
                wordQuoteData.wordEnd = it.second
                hasParseS = true
                hasParseE = true
            }
        }
        // Returns null unless both ends parsed, so a half-valid range is rejected.
        return if (!hasParseS || !hasParseE) null else wordQuoteData
    }

    private fun quoteWordEscCharPattern(): Pattern {
        val pattern = "\\{\"[0-9,~]+\\|([^\"]*[^}]*)\"\\}"
        return Pattern.compile(pattern)
    }

    fun updateAudioProgress(
        orgText: CharSequence, path: String, currentProgress: Int
    ) {
        if (TextUtils.isEmpty(path)) return
        // Only SpannableStringBuilder text is searched; any other CharSequence is ignored.
        if (orgText !is SpannableStringBuilder) return
        val spans = orgText.getSpans(0, orgText.length, QuoteAudioSpanData::class.java) ?: return
        // Only the first audio span whose media path equals path is updated; later spans with the
        // same path keep their progress.
        for (span in spans) {
            if (span.quoteData.mediaPath == path) {
                span.setProgress(currentProgress)
                break
            }
        }

    }
}
