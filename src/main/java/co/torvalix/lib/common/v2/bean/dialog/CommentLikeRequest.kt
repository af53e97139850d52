/*
 * Pairs a user hash with an integer like value for a request.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class CommentLikeRequest(
    val userHash: String,
    val like: Int
)
