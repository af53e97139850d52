/*
 * One liked dialog with text, translated text and dialog info; the two local flags are left out of
 * equals and copy.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserLikedDialogNetResponse(
    val text: String? = "",
    val transText: String? = "",
    var dialog: UserCommentDialogInfo? = null
) {
    var localNullFlag = false
    var localLikedStatus = true
}
