/*
 * Pairs an optional comment-list title with an optional list of comments; both start as null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LocalDialogDetailCommentsData(
    var titleData: DialogCommentTitleData? = null,
    var commentList: ArrayList<CommentNetData>? = null,
)
