/*
 * Holds a sentence to play, its dialog language and a user-play flag defaulting to false.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

/**
 * 说明：通用-Dialog详情-播放句子数据类
 */
data class LocalDialogPlaySentenceData(
    var sentence: TorvalixDialogSentenceData,
    val dialogLang: String,
    val isUserPlay: Boolean = false
) {

    /**
     * -1 in both indices means no index has been assigned yet.
     */
    var sentenceIndex: Int = -1
    var lastSentenceIndex: Int = -1
    var playTime: Long = 0
    var transText: String = ""

}
