/*
 * Record file path; duration and sentences are set later and stay outside equality.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

data class RecordFileData(val recordPath: String) {
    var duration = 0L
    var sentenceData = arrayListOf<TorvalixDialogSentenceData>()
}
