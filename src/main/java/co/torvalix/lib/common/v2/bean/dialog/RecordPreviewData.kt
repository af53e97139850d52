/*
 * Media index, type and path; playback fields in the body are left out of equals.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecordPreviewData(
    val dataIndex: Int,
    val mediaType: Int,
    val mediaPath: String
) {
    var isPlaySentence = false
    var playData: PlayRecordSentenceData? = null
}
