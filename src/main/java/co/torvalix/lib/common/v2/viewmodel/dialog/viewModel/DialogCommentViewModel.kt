package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import co.torvalix.lib.common.v2.bean.common.DialogDetailSkipData
import co.torvalix.lib.common.v2.bean.dialog.CommentListNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import unnamed.CommonRepository
import unnamed.Logger2

/**
 * 评论列表的VM
 */
class DialogCommentViewModel(
    repository: CommentRepository,
    commonRepository: CommonRepository
) : BaseCommentViewModel(repository, commonRepository) {
    private val TAG = "DialogCommentViewModel"

    // 数据
    lateinit var mSkipData: DialogDetailSkipData

    override fun loadCommentList(isUpdate: Boolean, targetHash: String, mode: Int) {
        // mSkipData is lateinit, so initSkipData must run first or this read throws. With an empty
        // dialogHash no request is made.
        if (TextUtils.isEmpty(mSkipData.dialogHash)) return
        var nextTrail = ""
        // An update reloads from the start with an empty trail. Otherwise the page continues from
        // commentNextTrail.
        if (!isUpdate) {
            // There is no next trail, so there are no more pages. setNetData(null, false) reports
            // this without a request.
            if (TextUtils.isEmpty(commentNextTrail)) {
                setNetData(null, false)
                return
            }
            nextTrail = commentNextTrail
        }
        // The trail is fixed in a val before the request lambda captures it.
        val script = nextTrail
        launchNetRequest({
            // 请求
            repository.loadCommentPage(mSkipData.dialogHash, script, targetHash, mode)
        }, {
            // 成功
            setNetData(it.data, isUpdate)
        })
    }

    override fun loadCommentReplies(parentHash: String, isUpdate: Boolean, sortFlag: Boolean) {
        var nextTrail = ""
        if (!isUpdate) {
            // The trail for the next page of replies is stored on the parent comment as
            // localNextTrail.
            val comments = commentListLiveData.value ?: arrayListOf()
            for (comment in comments) {
                if (comment.hash == parentHash) {
                    nextTrail = comment.localNextTrail
                    break
                }
            }
            // With no trail left for this parent, the current list is published again and no
            // request is made.
            if (TextUtils.isEmpty(nextTrail)) {
                commentListLiveData.value = comments
                return
            }
        }
        val paginationTrail = nextTrail
        launchNetRequest({
            repository.loadReplies(mSkipData.dialogHash, parentHash, paginationTrail, 1)
        }, {
            setNetComment(it.data, parentHash, isUpdate, sortFlag)
        })
    }

    // 新增评论
    fun insertComment(comment: CommentNetData?, replyData: CommentNetData?) {
        if (null == comment) return
        val comments = commentListLiveData.value ?: arrayListOf()
        // Empty for a top-level comment. For a reply, the new comment takes the parent of the
        // comment being replied to.
        val parentHash = replyData?.localParentHash ?: ""
        userSendCommentTime.put(comment.userHash, comment.localCreate)
        Logger2.error(TAG, "replyData " + replyData?.reaction)
        if (replyData != null) {
            Logger2.error(TAG, "二级评论")
            // A reply is merged like a one-item reply page, appended rather than replacing, with
            // sorting on.
            setNetComment(CommentListNetResponse(arrayListOf(comment)), parentHash, false, true)
        } else {
            Logger2.error(TAG, "1级评论")
            // 一级评论
            comment.localParentHash = parentHash
            // New top-level comments go to index 0, ahead of all loaded ones.
            comments.add(0, comment)
            commentListLiveData.value = comments
        }
    }

    // 查询评论
    fun findComment(commentHash: String, replyComment: String): CommentNetData? {
        if (TextUtils.isEmpty(commentHash)) return null
        val comments = commentListLiveData.value ?: return null
        for (commentNetData in comments) {
            if (commentNetData.hash != commentHash) continue
            // An empty replyComment, or one equal to commentHash, selects the top-level comment
            // itself.
            if (TextUtils.isEmpty(replyComment)) {
                return commentNetData
            }
            // 如果是第一条回复
            if (replyComment == commentHash) {
                return commentNetData
            }
            val children = commentNetData.children ?: arrayListOf()
            for (child in children) {
                if (child.hash == replyComment) return child
            }
            // Only the first top-level match is searched. A reply not among its children gives
            // null.
            break
        }
        return null
    }


    // 初始化数据的
    fun initSkipData(skipData: DialogDetailSkipData) {
        mSkipData = skipData
        refreshCommentList()
    }

    // 提交评论
    fun submitComment(data: LocalCommentInputData) {
        // The reply is captured before the request, because success clears replyLiveData and
        // insertComment still needs it.
        val reply = replyLiveData.value
        launchNetRequest({
            repository.submitDialogComment(mSkipData.dialogHash, data.comment, reply)
        }, {
            data.successFlag = true
            data.requestFlag = false
            replyLiveData.value = null
            insertComment(it.data, reply)
            notifyCommentAdded()
        }, { _, _ ->
            data.requestFlag = false
            newCommentSubmitLiveData.value = makeResponseChangeData(false, false)
        })
    }

    // 提交评论的入口
    fun submitDialogNewComment(data: LocalCommentInputData) {
        // These flags stop a second submit while one is in flight, or after one has succeeded.
        if (data.requestFlag) {
            // 正在请求
            return
        }
        if (data.successFlag) {
            // 已经成功了
            return
        }
        data.requestFlag = true
        newCommentSubmitLiveData.value = makeResponseChangeData(false, true)
        if (data.fileList.size == 0) {
            submitComment(data)
        } else {
            uploadFileList(data.fileList) {
                // true keeps the request flag set while submitComment runs. false clears it so the
                // user can retry.
                data.requestFlag = it
                if (it) {
                    submitComment(data)
                } else {
                    // 请求失败
                    newCommentSubmitLiveData.value = makeResponseChangeData(false, false)
                }
            }
        }
    }
}
