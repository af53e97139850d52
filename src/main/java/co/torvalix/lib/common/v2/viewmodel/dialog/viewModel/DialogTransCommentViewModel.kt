/*
 * Shows comments for one target hash. setTargetHash stores the hash and loads the first page, and
 * loadCommentList pages on by passing the nextTrail cursor to the repository. submitTransComment
 * posts a comment, then puts the returned comment at the top of the local list. Loading replies
 * does nothing here.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import unnamed.CommonRepository

class DialogTransCommentViewModel(
    repository: CommentRepository,
    commonRepository: CommonRepository
) : BaseCommentViewModel(repository, commonRepository) {

    /**
     * Empty means no target, so loadCommentList returns without a request. Its targetHash
     * parameter is ignored in favour of this field.
     */
    private var targetHash: String = ""

    override fun loadCommentReplies(parentHash: String, isUpdate: Boolean, isLoadMore: Boolean) {
    }

    override fun loadCommentList(isHeadUpdate: Boolean, targetHash: String, dialogIndex: Int) {
        if (TextUtils.isEmpty(this.targetHash)) return

        // A head update starts from an empty trail. Otherwise an empty nextTrail means the last
        // page was reached, and applyCommentList(null, false) is called instead of a request.
        val trail =
            if (isHeadUpdate) "" else if (TextUtils.isEmpty(nextTrail)) {
                //加载完毕
                applyCommentList(null, false)
                return
            } else nextTrail

        launchNetRequest(successBlock = {
            applyCommentList(it.data, isHeadUpdate)
        }, requestBlock = {
            mRepository.loadCommentsByUser(this@DialogTransCommentViewModel.targetHash, trail)
        })
    }

    /**
     * Reassigning the value after the insert publishes the updated list. A new list is created
     * when none has been loaded yet.
     */
    fun addLocalComment(comment: CommentNetData?) {
        if (comment == null) return
        val comments = commentListData.value ?: ArrayList()
        userInfoMap[comment.userHash] = comment.localCreate
        comments.add(0, comment)
        commentListData.value = comments
    }

    fun setTargetHash(targetHash: String) {
        this.targetHash = targetHash
        loadCommentList(true, "", 0)
    }

    /**
     * replyData is read before the launch, so the request uses the reply target set at submit
     * time. It is cleared only on success.
     */
    fun submitTransComment(dialogHash: String, comment: String) {
        responseChangeData.value = makeResponseChangeData<String>(false, true)
        val replyComment = replyData.value

        launchNetRequest(successBlock = {
            replyData.value = null
            addLocalComment(it.data)
            submitCommentSuccess()
        }, errBlock = { _, _ ->
            responseChangeData.value = makeResponseChangeData<String>(false, false)
        }, requestBlock = {
            mRepository.submitTransComment(dialogHash, targetHash, comment, replyComment)
        })

    }
}
