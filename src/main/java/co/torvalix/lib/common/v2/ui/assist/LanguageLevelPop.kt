/*
 * Popup that shows a learner's level and statistics for one study language. bindLangData must run
 * first, because it stores the language code and name that buildLabel places into the two
 * translation titles next to a small arrow icon. bindLevelDetail fills the counters and shows zero
 * for any missing value. Both the question icon and its label pass taps to the caller's callback.
 */
package co.torvalix.lib.common.v2.ui.assist

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LanguageLevelDetailData
import co.torvalix.lib.common.v2.bean.common.UserStudyLangData
import co.torvalix.lib.common.v2.databinding.L10PopLanguageLevelBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.DrawableImageSpan

class LanguageLevelPop(private val context: Context, private val questionClickAction: () -> Unit) : BaseBindingPopup<L10PopLanguageLevelBinding>(context, L10PopLanguageLevelBinding::inflate) {
    /**
     * Readable from outside; it holds the code from the last bindLangData call and is empty until
     * then.
     */
    var lang: String = ""
        private set

    //学习中语言名
    private var langName: String = ""

    private fun onIvQuestionClick(view: View) {
        questionClickAction.invoke()
    }

    private fun onTvQuestionClick(view: View) {
        questionClickAction.invoke()
    }

    /**
     * 构造带图片的字符串
     *
     * @param strRes   带占位符的文案
     * @param isLeft   是否在前方
     * @return SpannableString
     */
    fun buildLabel(strRes: String, isLeft: Boolean): SpannableString {
        // This value is used as the span's start index; -1 means the text is returned without an
        // icon.
        var start = StringUtils.countFormatArgs(strRes)
        val type = StringUtils.getFormatArgType(strRes)
        // Two spaces pad the name on the side that faces the icon.
        val lang = if (isLeft) "${langName}  " else "  $langName"
        val sequence = SpannableString(strRes.replace("%s", lang).replace("%1s", lang))
        if (start == -1) return sequence
        // This skips past the inserted name. For an index of 0 and the name English, the icon span
        // starts at 7, the first padding space.
        if (isLeft) start += langName.length
        val drawable = ContextCompat.getDrawable((mBindingPopup as L10PopLanguageLevelBinding).root.context, R.drawable.l10_icon_arrow_right_00)!!
        // Bounds are in pixels, so the icon stays 15x15 px whatever the screen density.
        drawable.setBounds(0, 0, 15, 15)
        val span = DrawableImageSpan(drawable)
        // type is used as the span length, so that many characters are drawn as the icon.
        sequence.setSpan(span, start, start + type, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return sequence
    }

    fun bindLangData(data: UserStudyLangData) {
        this.lang = data.lang
        (mBindingPopup as L10PopLanguageLevelBinding).apply {
            // This must be set before the titles are built, because buildLabel reads langName.
            langName = DataAss.getStringLangName(root.context, lang)
            tvLevel.text = "Level ${data.level}"
            tvTransFromTitle.text = buildLabel(root.context.getString(R.string.mypage_tooltip_common_trans_1), true)
            tvTransToTitle.text = buildLabel(root.context.getString(R.string.mypage_tooltip_common_trans_2), false)
        }
    }

    fun bindLevelDetail(data: LanguageLevelDetailData?) {
        (mBindingPopup as L10PopLanguageLevelBinding).apply {
            // A null data object, or any null field, shows 0.
            tvWatchedCount.text = (data?.watchedDialogs ?: 0).toString()


            val top = root.context.getString(R.string.mypage_learnlang_tooltip_adoption)
            tvTransFromCount.text = (data?.translationsFrom ?: 0).toString()
            tvTransFromCountTop.text = "$top ${data?.topTranslationsFrom ?: 0}"

            tvTransToCount.text = (data?.translationsTo ?: 0).toString()
            tvTransToCountTop.text = "$top ${data?.topTranslationsTo ?: 0}"

            tvReadsCount.text = (data?.reads ?: 0).toString()
            val rate = data?.readAvgRate ?: 0.0
            // This truncates to one decimal: 4.37 becomes 43 and then 4.3, with no rounding up.
            tvReadsStar.text = ((10 * rate).toInt() / 10.0f).toString()

            tvCreateVideoCount.text = (data?.createdVideos ?: 0).toString()
            tvCreateAudioCount.text = (data?.createdAudios ?: 0).toString()

        }
    }

    override fun setupViews(context: Context) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable, so the popup takes input focus while it is shown.
        isFocusable = true
        (mBindingPopup as L10PopLanguageLevelBinding).ivQuestion.setOnClickListener { onIvQuestionClick(it) }
        (mBindingPopup as L10PopLanguageLevelBinding).tvQuestion.setOnClickListener { onTvQuestionClick(it) }
    }
}
