package unnamed

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * The dialog detail screen as host of its comment list (DetailCommentNewFragment; DialogDetailNewActivity implements
 * it): a gift to a comment's author, and the comment (and reply) the screen was opened at, if any.
 */
interface UserInfoView : AccountActionHost {
    fun onClickPresentComment(response: UserInfoNetResponse?, commentHash: String)

    val hasTargetComment: Boolean
    val targetCommentHash: String
    val targetReplyHash: String
}
