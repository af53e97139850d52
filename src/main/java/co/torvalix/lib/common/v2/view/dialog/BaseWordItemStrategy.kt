/*
 * Builds and fills one word cell per dialog word: colored word text, a romanization line and, for
 * Chinese, a tone-mark line aligned under the pinyin. After reset, createView must be called for
 * positions 0, 1, 2 and so on, so each binding and word is stored at its index, where
 * bindRomanAndWord and bindChineseItem read them. Subclasses supply the tone for a position and
 * the color for a tone, which colorText applies.
 */
package co.torvalix.lib.common.v2.view.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.databinding.M12ViewDialogWordBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.KoreanRomanizer
import unnamed.DisplayUtils

abstract class BaseWordItemStrategy() {

    private val tag = "DialogSentenceViewAssis"
    abstract fun getColorHex(pos: Int): String
    abstract fun getTone(pos: Int): Int
    abstract fun highlightWord(pos: Int)
    abstract fun setRomanVisible(isVisible: Boolean)


    /**
     * Parallel to wordDataList: index i holds the view binding for word i.
     */
    private val bindings = arrayListOf<M12ViewDialogWordBinding>()
    var strategy: DialogSentenceView.DialogColorStrategy? = null
        private set
    private var lang: String = ""
    private var romanEnabled = false
    private val wordDataList = arrayListOf<TorvalixDialogWordData>()
    private var currentBinding: M12ViewDialogWordBinding? = null

    fun createView(
        pos: Int,
        item: TorvalixDialogWordData,
        parent: ViewGroup,
        wordTextSize: Float
    ): View {
        val inflater = LayoutInflater.from(parent.context)
        val binding = M12ViewDialogWordBinding.inflate(inflater, parent, false)
        currentBinding = binding
        binding.tvWord.setTextSize(wordTextSize)
        // The binding and item are stored only when pos is the next free index, so creating an
        // existing position again does not grow either list.
        if (bindings.size == pos) {
            bindings.add(binding)
            wordDataList.add(item)
        }

//将数据绑定到view上
        bindRomanAndWord(pos)
        return binding.root
    }


    fun colorText(text: String, tone: Int): SpannableString {
        // Empty text returns at once, so no color is looked up or parsed for a missing
        // pronunciation.
        if (TextUtils.isEmpty(text)) {
            return SpannableString("")
        }
        val colorHex = getColorHex(tone)
        val spannableString = SpannableString(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor(colorHex))
        spannableString.setSpan(colorSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * 找到需要标识声调的音节
     *
     */
    fun findVowelIndex(pinyin: String): Int {
        // Returns the index, within the syllable without its trailing digit, of the first vowel
        // found in the order a, o, e, i, u, v, not of the leftmost vowel; "hao3" gives 1 and
        // "gui4" gives 2, because i is checked before u. A missing or zero tone digit gives -1.
        if (TextUtils.isEmpty(pinyin)) {
            return -1
        }
        // 提取声调数字
        val toneDigit = pinyin.substring(pinyin.length - 1).toIntOrNull() ?: 0
        val pinyinWithoutTone = pinyin.substring(0, pinyin.length - 1)
        if (toneDigit == 0) {
            return -1 // 第五声无音调标记
        }
        val vowels = listOf("a", "o", "e", "i", "u", "v")
        // 找到第一个匹配的元音
        for (vowel in vowels) {
            if (pinyinWithoutTone.contains(vowel)) {
                return pinyinWithoutTone.indexOf(vowel)
            }
        }
        return -1
    }

    fun reset(sentenceLang: String, enable: Boolean) {
        lang = sentenceLang
        romanEnabled = enable
        // A sentence without a language never shows romanization, whatever enable says.
        if (TextUtils.isEmpty(sentenceLang)) {
            romanEnabled = false
        }
        bindings.clear()
        wordDataList.clear()
    }

    fun setColorStrategy(strategy: DialogSentenceView.DialogColorStrategy) {
        this.strategy = strategy
    }

    fun updateTextSize(
        wordTextSize: Float,
    ) {
        bindings.forEach {
            it.tvWord.setTextSize(wordTextSize)
        }
    }

    /**
     * 生成与拼音元音对齐的声调符号行
     */
    fun transTone4ZH(pinyin: String, isLast: Boolean): String {
        // Pads the mark so it sits over the vowel and the line is as wide as the shown pinyin plus
        // its separating space. For "hao3" not last: index 1 gives one space, "ˇ", one space and 4
        // − 1 − 1 − 1 = 1 more, four characters matching "hao "; as the last syllable it ends
        // after the mark. Input must not be empty, which bindChineseItem ensures.
        val toneMarkLine = StringBuffer()
        val lastText = pinyin.substring(pinyin.length - 1)
        // Stays 0, which maps to a blank mark, unless the last character parses as a number.
        var toneDigit = 0
        tryCatchFinally({
            toneDigit = lastText.toInt()
        })
        val toneMarkStr = when (toneDigit) {
            0 -> " "   // 轻声，无声调符号
            1 -> "ˉ"       // 一声（高平）
            2 -> "ˊ"       // 二声（上扬）
            3 -> "ˇ"       // 三声（降升）
            4 -> "ˋ"       // 四声（下降）
            else -> " "
        }
        val vowelIndex = findVowelIndex(pinyin)
        for (i in 0 until vowelIndex) {
            toneMarkLine.append(" ")
        }
        toneMarkLine.append(toneMarkStr)
        if (!isLast) {
            //最后一个不需要加空格
            if (vowelIndex != -1) {
                val startNum = (pinyin.length - 1 /*非声调数字*/ - vowelIndex - 1)
                toneMarkLine.append(" ")
                for (i in 0 until (startNum)) {
                    toneMarkLine.append(" ")
                }
            } else {
                for (i in 0 until (pinyin.length - 1)) {
                    toneMarkLine.append(" ")
                }
            }
        }
        return toneMarkLine.toString()
    }


    /**
     * 绑定罗马音与单词，中文交给 [bindChineseItem]
     */
    fun bindRomanAndWord(
        index: Int,
    ) {
        val old = wordDataList[index]
        val tone = getTone(index)
        // Korean is romanized from the word itself, Chinese goes to bindChineseItem with its own
        // tone line, and other languages use the stored pronunciation; with romanization off, the
        // romanization line is empty and hidden.
        val pinyinText = if (romanEnabled) {
            if (lang == "ko")
                KoreanRomanizer.romanize(old.word)
            else {
                if (lang == "zh") {
                    return bindChineseItem(index, tone)
                } else
                    old.pron ?: ""
            }
        } else ""

        val colorRomanTxt = SpannableStringBuilder()
        colorRomanTxt.append(colorText(pinyinText, tone))
        val binding = bindings[index]
        binding.tvRoman.apply {
            setText(colorRomanTxt)
            setVisibleOrGone(this, romanEnabled)
        }
        binding.tvTone.apply {
            text = ""
            setVisibleOrGone(this, false)
        }
        val colorWordTxt = SpannableStringBuilder()
        colorWordTxt.append(colorText(old.word, tone))
        binding.tvWord.text = colorWordTxt
    }

    fun getItemCount() = wordDataList.size
    fun bindChineseItem(
        index: Int,
        tone: Int,
    ) {
        val old = wordDataList[index]

        val colorPinyin = SpannableStringBuilder()
        val colorToneMark = SpannableStringBuilder()
        val colorWord = SpannableStringBuilder()
        val pinyinList = arrayListOf<String>()
        (old.pron ?: "").split(" ").forEachIndexed { index, s ->
            if (!TextUtils.isEmpty(s))
                pinyinList.add(s)
        }
        old.word.trim().toList().forEachIndexed { index, char ->
            val isLast = index == old.word.trim().toList().size - 1
            // Characters beyond the last syllable get no pinyin or tone mark and are colored with
            // the position's tone.
            val toneBuild = if (pinyinList.size > index) pinyinList[index] else ""
            val toneA = if (!TextUtils.isEmpty(toneBuild)) {
                // The trailing tone digit is removed for display; for "ni3 hao3" with tone 0, 你
                // shows "ni " over " ˇ " and 好 shows "hao " over the final " ˇ", each colored for
                // tone 3.
                val pinyin = toneBuild.substring(0, toneBuild.length - 1)
                // 未指定声调时取拼音末尾的声调数字
                val charTone = if (tone == 0) toneBuild.substring(toneBuild.length - 1).toIntOrNull() ?: 0 else tone
                val colorPinyinText = colorText(pinyin, charTone)
                val colorSpace = SpannableString(" ")
                colorPinyin.append(colorPinyinText)
                colorPinyin.append(colorSpace)
                // The normal style covers the syllable and the space just appended after it.
                colorPinyin.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    colorPinyin.length - colorPinyinText.length - colorSpace.length,
                    colorPinyin.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val toneMarkLine = transTone4ZH(toneBuild, isLast)
                val colorToneMarkLine = colorText(toneMarkLine, charTone)
                colorToneMark.append(colorToneMarkLine)
                colorToneMark.setSpan(
                    AbsoluteSizeSpan(20, true),
                    colorToneMark.length - colorToneMarkLine.length,
                    colorToneMark.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                charTone
            } else {
                tone
            }
            colorWord.append(colorText(char.toString(), toneA))
        }

        val binding = bindings[index]
        binding.tvWord.apply {
            text = colorWord
        }
        binding.tvRoman.apply {
            text = colorPinyin
            setVisibleOrGone(this, true)
        }
        binding.tvTone.apply {
            text = colorToneMark
            (layoutParams as LinearLayout.LayoutParams).apply {
                bottomMargin = -DisplayUtils.dp2px(context, 20f)
                // Assigning the params back makes the view apply the changed margin; the negative
                // 20dp bottom margin pulls whatever follows it in the LinearLayout up by that
                // amount.
                layoutParams = this
            }
            setVisibleOrGone(this, true)
        }
    }
}
