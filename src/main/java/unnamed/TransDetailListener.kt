package unnamed

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * What a translation's comment page asks of its host (TranslationCommentFragment ->
 * TranslationDetailActivity): vote the translation, give a present to a comment's author, open the
 * comment input, and forget the comment being replied to.
 */
interface TransDetailListener {
    fun onVoteTrans(transHash: String, like: Boolean)

    fun onClickPresentComment(userData: UserInfoNetResponse, commentHash: String)

    fun onShowCommentInput()

    fun onReplyCleared()
}
