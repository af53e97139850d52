/*
 * Wraps one TransNetData with a comment list and a nextTrail string, both empty at first.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LocalTransCommentData(
    val transData: TransNetData,
) {
    var commentData = ArrayList<CommentNetData>()
    var nextTrail = ""
}
