/*
 * Only title counts for equality and copy; the nullable body fields emoji, bkg and textColor do
 * not.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class TopicDetailInfoNetResponse(
    val title: String,
) {
    var emoji: String? = ""
    var bkg: String? = ""
    var textColor: String? = ""
}
