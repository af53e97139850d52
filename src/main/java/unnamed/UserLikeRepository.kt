package unnamed

/**
 * Who liked or rewarded a dialog or a comment (LikedUserViewModel, PatronsUserViewModel), and who
 * reacted to a comment, with which reaction (CommentLikeViewModel, CommentFeelingViewModel through
 * their paging sources). Pages go by the trail of the page before.
 */
class UserLikeRepository(private val mDialogApi: DialogApi, private val mCommentApi: CommentApi) {

    suspend fun fetchDialogLiked(dialogHash: String, trail: String) = mDialogApi.getLikedUsers(dialogHash, trail)

    suspend fun fetchDialogPatrons(dialogHash: String, trail: String) = mDialogApi.getDialogPatrons(dialogHash, trail)

    suspend fun fetchCommentLiked(commentHash: String, trail: String, filter: String?) =
        mCommentApi.getReactedUsers(commentHash, filter, trail)

    suspend fun fetchCommentPatrons(commentHash: String, trail: String) = mCommentApi.getCommentPatrons(commentHash, trail)

    /** The users who reacted to a comment; [filter] one reaction only ("" = all). */
    suspend fun fetchLikes(commentHash: String, trail: String?, filter: String?) =
        mCommentApi.getReactedUsers(commentHash, filter, trail)
}
