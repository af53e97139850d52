/*
 * Adapts a three-string callback to UserInfoCallback, passing the dialog, parent and reply hashes
 * on unchanged and in the same order.
 */
package co.torvalix.user.v2.ui.info

/** 评论项点击，回传 dialogHash / parentHash / replayHash */
internal class UserFeedRowCommentClick(
    private val action: UserInfoCallback
) : (String, String, String) -> Unit {
    override fun invoke(dialogHash: String, parentHash: String, replayHash: String) {
        action.onClickCommentItemByHash(dialogHash, parentHash, replayHash)
    }
}
