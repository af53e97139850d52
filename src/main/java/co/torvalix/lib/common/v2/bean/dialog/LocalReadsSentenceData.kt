package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

/**
 * 跟读页的一句：原句、翻译、该句录音文件（空为未录）及可录的最长时长（毫秒）
 */
data class LocalReadsSentenceData(
    val sentenceData: TorvalixDialogSentenceData,
) {
    var transText: String = ""
    var recordFile: String = ""
    var maxDuration: Long = 0L
    // Selecting a row without a recording plays its source sentence (ReadAfterActivity.selectSentence).
    var autoPlayFlag: Boolean = true
}
