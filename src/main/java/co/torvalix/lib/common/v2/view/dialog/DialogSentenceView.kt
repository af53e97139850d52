/*
 * Lays out a sentence as a row of per-word views, each built by a swappable BaseWordItemStrategy
 * that also handles styling, pronunciation visibility and highlighting. setWordData prepares the
 * strategy for a language, sets the layout direction and hands the words to the base layout.
 * selectWordAt maps a playback timestamp to a word index and highlights that word. The theme comes
 * from the dark attribute, which defaults to true, and useQuoteStrategy or setCustomColorStrategy
 * change the styling afterwards.
 */
package co.torvalix.lib.common.v2.view.dialog

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.view.AutoLineLayout
import com.google.android.flexbox.AlignItems

/**
 * 对话句子视图组件
 * 
 * 这是一个专门用于对话场景的文本显示组件，继承自 [AutoLineLayout]。
 * 该组件支持多种显示主题，可以灵活地展示和高亮对话内容。
 * 
 * 主要功能：
 * 1. 支持多种显示主题（白色模式、暗色模式、引用模式）
 * 2. 支持文本高亮显示
 * 3. 支持自定义颜色策略
 * 4. 支持文本方向设置
 * 
 * 设计模式：
 * - 使用策略模式实现不同的显示主题
 */
class DialogSentenceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoLineLayout<TorvalixDialogWordData>(context, attrs, defStyleAttr) {

    private val logTag = "DialogSentenceView"
    private val defaultTextSize = 20f
    /**
     * This value is overwritten in init from captionFontSize and is passed to every word view that
     * bindItem builds.
     */
    private var textSize = 20f

    // 当前使用的显示策略
    private var strategy: BaseWordItemStrategy = PlayWordItemWhiteStrategy()

    // 是否使用暗色主题
    private var darkTheme = false

    /**
     * The field initializer builds a white strategy, but this block replaces it. With no dark
     * attribute the dark strategy is used, because the attribute defaults to true.
     */
    init {
        // 设置子元素拉伸对齐
        mRootView.alignItems = AlignItems.STRETCH

        // 解析自定义属性
        context.obtainStyledAttributes(attrs, R.styleable.DialogSentenceView).apply {
            // 设置文本大小
            textSize = getFloat(R.styleable.DialogSentenceView_captionFontSize, defaultTextSize)
            // 设置主题模式
            darkTheme = getBoolean(R.styleable.DialogSentenceView_dark, true)
            // 根据主题模式设置初始策略
            strategy = if (darkTheme) {
                PlayWordItemDarkStrategy()
            } else {
                PlayWordItemWhiteStrategy()
            }
        }
    }

    /**
     * 绑定列表项视图
     */
    override fun bindItem(position: Int, item: TorvalixDialogWordData) {
        val view = strategy.createView(position, item, this, textSize).also { view ->
            view.setOnClickListener { 
                // A click reports the item's index in the list together with the item itself.
                mActionCallback?.onItemClick(position, item)
            }
        }
        mRootView.addView(view)
    }

    /**
     * 获取指定位置的单词视图
     */
    fun getWordView(position: Int): View? =
        if (position >= 0 && mRootView.childCount > position) {
            // Negative or out-of-range positions return null.
            mRootView.getChildAt(position)
        } else null

    /**
     * 更新单词数据
     *
     * @param wordLang 单词语言
     * @param data 单词数据列表
     */
    fun setWordData(wordLang: String, data: ArrayList<TorvalixDialogWordData>) {
        // 检查是否需要显示罗马音
        val hasRoman = data.any { !TextUtils.isEmpty(it.pron) }

        // 设置样式策略
        strategy.reset(wordLang, hasRoman)

        // 设置文本方向
        if (!TextUtils.isEmpty(wordLang)) {
            // The strategy is reset before super.updateData, so words added afterwards use the new
            // language and pronunciation setting. Layout direction changes only for a non-empty
            // language; otherwise the previous direction stays.
            tryCatchFinally({
                mRootView.layoutDirection = DialogDataManage.getTextDirection(wordLang)
            })
        }

        // 更新数据视图
        super.updateData(data)
    }

    /**
     * 选择指定时间点的单词
     *
     * @param timestamp 时间戳
     */
    fun selectWordAt(timestamp: Long) {
        var position = -1
        val size = mDataList.size
        
        // 查找当前时间戳对应的单词位置
        for (i in 0 until size) {
            val d = mDataList[i]
            // Spans are half-open: with words [0,500) and [500,900), timestamp 500 selects index
            // 1. The first match wins, and when nothing matches, -1 is passed to selectWord.
            if (d.start <= timestamp && d.stop > timestamp) {
                position = i
                break
            }
        }
        
        // 选择找到的单词
        selectWord(position)
    }

    /**
     * 设置自定义颜色策略
     *
     * @param dialogColorStrategy 颜色策略实现
     */
    fun setCustomColorStrategy(dialogColorStrategy: DialogColorStrategy) {
        strategy.setColorStrategy(dialogColorStrategy)
    }

    /**
     * 设置文本大小
     */
    fun setTextSize(size: Float) {
        textSize = size
        // The size is stored for word views that bindItem builds later and is also handed to the
        // current strategy.
        strategy.updateTextSize(size)
        invalidate()
    }

    /**
     * 使用引用模式的样式策略
     */
    fun useQuoteStrategy() {
        // A new instance replaces the old one, so a colour strategy given to the previous one is
        // not carried over. setWordData resets the new one.
        strategy = QuoteWordItemStrategy()
    }

    /**
     * 设置是否显示高亮
     *
     * @param visible 是否可见
     */
    fun setHighlightEnabled(visible: Boolean) {
        // This forwards to the strategy's setRomanVisible.
        strategy.setRomanVisible(visible)
    }

    /**
     * 选择指定位置的单词
     *
     * @param position 单词位置
     */
    fun selectWord(position: Int) {
        strategy.highlightWord(position)
    }

    /**
     * 对话颜色策略接口
     * 用于自定义不同状态下的文本颜色
     */
    interface DialogColorStrategy {
        /** 获取文本颜色 */
        val textColor: String

        /** 获取罗马音颜色 */
        val pronColor: String

        /** 获取高亮颜色 */
        val highlightColor: String
    }
}
