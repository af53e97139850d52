package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import unnamed.CommonRepository

class DialogTransCommentViewModel(
    repository: CommentRepository,
    commonRepository: CommonRepository
) : BaseCommentViewModel(repository, commonRepository) {

    private var targetHash: String = ""

    override fun onParentUpdated(parentHash: String, isUpdate: Boolean, isLoadMore: Boolean) {
    }

    override fun getCommentList(isHeadUpdate: Boolean, targetHash: String, dialogIndex: Int) {
        // The targetHash argument is ignored; nothing loads until setTargetHash sets the field.
        if (TextUtils.isEmpty(this.targetHash)) return

        // A head update starts with an empty trail; otherwise an empty trail means no more pages,
        // so null is passed on without a request.
        val trail =
            if (isHeadUpdate) "" else if (TextUtils.isEmpty(getTrail())) {
                //加载完毕
                setCommentList(null, false)
                return
            } else getTrail()

        launchNetRequest(successBlock = {
            setCommentList(it.data, isHeadUpdate)
        }, requestBlock = {
            repository.loadCommentsByUser(this@DialogTransCommentViewModel.targetHash, trail)
        })
    }

    fun addLocalComment(comment: CommentNetData?) {
        if (comment == null) return
        val comments = commentListLive().value ?: ArrayList()
        // Records the comment's localCreate under its author's hash and puts the comment at the
        // top of the list.
        userReactionMap()[comment.userHash] = comment.localCreate
        comments.add(0, comment)
        commentListLive().value = comments
    }

    fun setTargetHash(targetHash: String) {
        this.targetHash = targetHash
        refreshList()
    }

    fun submitTransComment(dialogHash: String, comment: String) {
        changeLive().value = makeResponseChangeData(false, true)
        // The reply target is read before the request and cleared only on success.
        val replyComment = replyLive().value

        launchNetRequestFlow(onSuccess = {
            replyLive().value = null
            addLocalComment(it.data)
            reloadComments()
        }, onFailure = { _, _ ->
            changeLive().value = makeResponseChangeData(false, false)
        }, block = {
            repository.submitTransComment(dialogHash, targetHash, comment, replyComment)
        })

    }
}
