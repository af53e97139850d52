/*
 * Builds a comment list query whose kind defaults to 0.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserCommentListRequest(
        //用户标识
        val user: String,
        //话题标识
        val target: String,
        val kind: Int = 0
) {
    /**
     * It is declared outside the constructor, so equals and copy ignore it.
     */
    var trail = ""
}
