/*
 * Groups a hash, contents and User; likedByMe is nullable, so readers must handle null.
 */
package co.torvalix.lib.common.v2.bean.user

data class CommentList(
    val hash: String,
    val contents: String,
    val user: User,
    val likedByMe: Int?
)
