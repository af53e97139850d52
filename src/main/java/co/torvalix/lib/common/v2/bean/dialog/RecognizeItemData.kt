/*
 * One recognition entry: a recognized flag, text, page (default -9) and sentence times.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecognizeItemData(
    var isRecognized: Boolean,
    var speechText: String = "",
    var recordPage: Int = -9
) {
    var sentenceStart = 0L
    var sentenceStop = 0L
    var isNulItem = false
}
