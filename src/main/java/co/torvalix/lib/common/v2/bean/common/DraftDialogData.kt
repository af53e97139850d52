/*
 * Draft record keyed by its timestamp; the defaulted body fields are left out of equality.
 */
package co.torvalix.lib.common.v2.bean.common

data class DraftDialogData(
    val draftTimestamp: String,
){
    var draftStep = 0
    var mediaType = -1
    var mediaLang = ""
    var mediaAccent = ""
    var mediaTitle = ""
    var mediaPath = ""
}
