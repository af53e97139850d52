package co.torvalix.lib.common.v2.bean.dialog

/**
 * 字幕编辑器中正在播放的句子和单词的索引（-1 为无）
 */
data class LocalPlayingSentenceData(
    val sentenceIndex: Int,
    val wordIndex: Int,
)
