/*
 * Loads a dialog's comment pages and reply pages through the repository, keeps them in
 * commentListData, and inserts new comments into that list after a submit succeeds. initSkipData
 * must run first, because it sets mSkipData, whose dialog hash every request reads, and it also
 * loads the first page. The paging position for top-level comments is the inherited nextTrail, and
 * for replies it is each parent comment's localNextTrail. A submit goes through
 * submitDialogNewComment, which blocks repeats using the input's requestFlag and successFlag and
 * uploads any audio files first. It then calls submitComment, whose success path hands the new
 * comment to insertComment.
 */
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
        // mSkipData is lateinit, so reading it before initSkipData throws. An empty dialog hash
        // skips the load silently.
        if (TextUtils.isEmpty(mSkipData.dialogHash)) return
        var nextTrail = ""
        // An update reloads from the start with an empty trail. Otherwise the page continues from
        // the nextTrail property.
        if (!isUpdate) {
            // There is no next trail, so there are no more pages. applyCommentList(null, false) reports
            // this without a request.
            if (TextUtils.isEmpty(this.nextTrail)) {
                applyCommentList(null, false)
                return
            }
            nextTrail = this.nextTrail
        }
        val script = nextTrail
        // The page data and isUpdate are passed together to applyCommentList.
        launchNetRequest({
            // 请求
            mRepository.loadCommentPage(mSkipData.dialogHash, script, targetHash, mode)
        }, {
            // 成功
            applyCommentList(it.data, isUpdate)
        })
    }

    /**
     * Loads one page of replies under parentHash.
     */
    override fun loadCommentReplies(parentHash: String, isUpdate: Boolean, sortFlag: Boolean) {
        var nextTrail = ""
        // For a next page, the trail comes from the matching parent's localNextTrail in the
        // current list. If the parent is missing or its trail is empty, no request is made.
        if (!isUpdate) {
            val comments = commentListData.value ?: arrayListOf()
            for (comment in comments) {
                if (comment.hash == parentHash) {
                    nextTrail = comment.localNextTrail
                    break
                }
            }
            if (TextUtils.isEmpty(nextTrail)) {
                // Setting the same list again makes LiveData redeliver it to observers without any
                // change.
                commentListData.value = comments
                return
            }
        }
        val paginationTrail = nextTrail
        launchNetRequest({
            // The last argument is fixed at 1, unlike loadCommentList, which forwards its mode.
            mRepository.loadReplies(mSkipData.dialogHash, parentHash, paginationTrail, 1)
        }, {
            updateReplyComment(it.data, parentHash, isUpdate, sortFlag)
        })
    }

    // 新增评论
    fun insertComment(comment: CommentNetData?, replyData: CommentNetData?) {
        if (null == comment) return
        val comments = commentListData.value ?: arrayListOf()
        // Empty for a top-level comment, because replyData is null.
        val parentHash = replyData?.localParentHash ?: ""
        // userInfoMap keeps one author object per userHash. A known author replaces this comment's
        // localCreate. Otherwise this comment's author is stored for later comments.
        val knownAuthor = userInfoMap[comment.userHash]
        if (knownAuthor != null) comment.localCreate = knownAuthor
        else userInfoMap[comment.userHash] = comment.localCreate
        Logger2.error(TAG, "replyData " + replyData?.reaction)
        if (replyData != null) {
            Logger2.error(TAG, "二级评论")
            // The reply is wrapped as a one-item response and goes through the same path as a
            // reply page, with isUpdate false and sortFlag true.
            updateReplyComment(CommentListNetResponse(arrayListOf(comment)), parentHash, false, true)
        } else {
            Logger2.error(TAG, "1级评论")
            // 一级评论
            comment.localParentHash = parentHash
            // A new top-level comment goes to index 0, and assigning the list back notifies
            // observers.
            comments.add(0, comment)
            commentListData.value = comments
        }
    }

    // 查询评论
    fun findComment(commentHash: String, replyComment: String): CommentNetData? {
        // Finds a top-level comment by commentHash. If replyComment is empty or equal to
        // commentHash, that comment is returned; otherwise its child with hash replyComment is
        // returned. Example: ("a", "b") returns child "b" of comment "a", or null if "a" has no
        // such child.
        if (TextUtils.isEmpty(commentHash)) return null
        val comments = commentListData.value ?: return null
        for (commentNetData in comments) {
            if (commentNetData.hash != commentHash) continue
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
            // Only the first top-level match is searched, so a missing child ends the search with
            // null.
            break
        }
        return null
    }


    // 初始化数据的
    fun initSkipData(skipData: DialogDetailSkipData) {
        mSkipData = skipData
        // The first page loads with parentHash as the target hash and mode 1.
        loadCommentList(true, mSkipData.parentHash, 1)
    }

    // 提交评论
    fun submitComment(data: LocalCommentInputData) {
        // The reply is captured before the request, because success clears replyData and
        // insertComment still needs it.
        val reply = replyData.value
        launchNetRequest({
            mRepository.submitDialogComment(mSkipData.dialogHash, data.comment, reply)
        }, {
            // Setting successFlag makes submitDialogNewComment refuse any further submit of this
            // input. The failure path only clears requestFlag, so a retry stays possible.
            data.successFlag = true
            data.requestFlag = false
            replyData.value = null
            insertComment(it.data, reply)
            submitCommentSuccess()
        }, { _, _ ->
            data.requestFlag = false
            responseChangeData.value = makeResponseChangeData<String>(false, false)
        })
    }

    // 提交评论的入口
    fun submitDialogNewComment(data: LocalCommentInputData) {
        // These two checks stop a double tap or a resubmit after success from sending the comment
        // twice.
        if (data.requestFlag) {
            // 正在请求
            return
        }
        if (data.successFlag) {
            // 已经成功了
            return
        }
        data.requestFlag = true
        responseChangeData.value = makeResponseChangeData<String>(false, true)
        if (data.fileList.size == 0) {
            submitComment(data)
        } else {
            uploadAudioMedia(data.fileList) {
                // The upload result becomes requestFlag. True keeps it set while submitComment
                // runs, and false clears it so the user can retry.
                data.requestFlag = it
                if (it) {
                    submitComment(data)
                } else {
                    // 请求失败
                    responseChangeData.value = makeResponseChangeData<String>(false, false)
                }
            }
        }
    }
}
