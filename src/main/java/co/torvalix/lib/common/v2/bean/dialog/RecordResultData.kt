/*
 * Page, language and sentence count; showCaptionFlag starts false and stays outside equals.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecordResultData(
    val recordPage: Int,
    val recordLang: String,
    val sentenceSize: Int
) {
    var showCaptionFlag = false
}
