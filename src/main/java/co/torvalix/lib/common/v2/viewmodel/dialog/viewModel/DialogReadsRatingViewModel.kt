package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentInputData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRatingSkipData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import unnamed.CommonRepository
import unnamed.LocalFileUrls
import unnamed.MediaFiles

class DialogReadsRatingViewModel(repository: CommentRepository, commonRepository: CommonRepository
) : BaseCommentViewModel(repository, commonRepository) {
    private val TAG: String = "DialogReadsRatingViewMo"

    override fun onCommentStateChanged(
        newFlag: Boolean, targetHash: String, oldFlag: Int
    ) {
        // 此页面无需处理
    }

    private var dialogHash: String = ""

    /**
     * 是否是自己想说的
     */
    var isOwnComment: Boolean = false
        private set

    private val currentComment: MutableLiveData<CommentNetData?> = MutableLiveData()
    fun getCurrentCommentLiveData(): LiveData<CommentNetData?> {
        return currentComment
    }

    private val responseChange: MutableLiveData<ResponseChangeData<String>?> =
        MutableLiveData<ResponseChangeData<String>?>()
    fun getResponseChangeLiveData(): LiveData<ResponseChangeData<String>?> {
        return responseChange
    }

    private fun submitComment(readAfterHash: String, data: LocalCommentInputData) {
        // The reply target is read before the request and cleared only on success, so a failed
        // submit keeps it for the retry.
        val replyComment = getReplyCommentLiveData().value

        launchNetRequestWithError({
            getCommentRepository().submitReadAfterComment(
                dialogHash,
                readAfterHash,
                data.comment,
                replyComment,
                data.reaction
            )
        }, {
            data.successFlag = true
            data.requestFlag = false
            getReplyCommentLiveData().setValue(null)

            addChildComment(readAfterHash, it.data)
            // A non-empty reaction marks a rating reply, which raises a rating event instead of
            // the plain comment-updated notice.
            if ((data.reaction != "")) {
                notifyEvent("RESPONSE_COMMENT_RATE")
            } else {
                notifyCommentUpdated()
            }
        }, { _, _ ->
            data.requestFlag = false
            getSubmitStateLiveData().value = makeResponseChangeData<String>(false, false)
        })
    }


    // 加载子评论
    override fun getCommentReplyList(parentHash: String, isUpdate: Boolean, sortFlag: Boolean) {
        var nextTrail: String? = ""
        if (!isUpdate) {
            val children: ArrayList<CommentNetData> = getCommentListLiveData().value ?: arrayListOf()
            for (child in children) {
                if (child.hash == parentHash) {
                    nextTrail = child.localNextTrail
                    break
                }
            }

            // When not updating, an empty trail (the parent has no more pages, or it isn't in the
            // list) only republishes the list and makes no request. When updating, the trail stays
            // empty so paging starts from the beginning.
            if (TextUtils.isEmpty(nextTrail)) {
                getCommentListLiveData().setValue(children)
                return
            }
        }

        launchNetRequest({
            getCommentRepository().loadReplies(
                dialogHash,
                parentHash,
                nextTrail,
                1
            )
        }, {
            onCommentReplyListLoaded(it.data, parentHash, isUpdate, sortFlag)
        })
    }

    /**
     * 加入子评论
     */
    private fun addChildComment(parentHash: String?, child: CommentNetData?) {
        if (child == null) return
        getUserMap().put(child.userHash, child.localCreate)
        val children: ArrayList<CommentNetData> = getCommentListLiveData().value ?: arrayListOf()
        for (item in children) {
            if (item.hash != parentHash) {
                continue
            }
            var list: ArrayList<CommentNetData>? = item.children
            if (list == null) {
                list = ArrayList<CommentNetData>()
            }
            // The newest reply goes first. If no item matches the parent, the list is republished
            // unchanged.
            list.add(0, child)
            item.children = list

            // If the parent is the comment on show, the shared cache is updated too so both stay
            // the same.
            if ((currentComment.value?.hash ?: "") == parentHash) {
                currentComment.value = item
                DialogDataManage.updateReadAfterComment(item)
            }
            break
        }

        getCommentListLiveData().setValue(children)
    }

    fun getCurrentCommentUser(): UserInfoNetResponse? {
        // An author is returned only for a comment that carries a reaction.
        return currentComment.getValue()
            ?.let { if (it.reaction == "") null else it.localCreate }
    }

    fun initTargetData(data: ReadAfterRatingSkipData) {
        dialogHash = data.dialogHash
        resetData()

        // For mediaType 2 with no uri, the local high-track file named from the dialog hash is
        // used.
        if ((data.mediaType == 2) && TextUtils.isEmpty(data.mediaUri)) {
            val mediaName: String = MediaFiles.videoHighTrackName(data.dialogHash)
            data.mediaUri = LocalFileUrls.getLocalFileUrl(mediaName)
        }

        val dialogData: CommentNetData? = DialogDataManage.getReadAfterComment()
        val targetRatingData = data.readAfterHash
        // The cached comment is reused only when its hash matches; otherwise it is fetched, and a
        // null response body throws.
        if ((dialogData == null) || (targetRatingData != dialogData.hash)) {
            launchNetRequest({
                getCommentRepository().loadComment(targetRatingData)
            }, {
                appendComment(it.data!!)
            })
            return
        }

        appendComment(dialogData)
    }

    private fun appendComment(data: CommentNetData) {
        val dialogs = getCommentListLiveData().value ?: arrayListOf()

        if (data.localCreate == null) {
            data.localCreate = data.user
        }

        val userHash = AppGlobals.userPre.getUserHash()
        val userInfo = data.localCreate
        val targetHash = userInfo?.hash ?: ""

        // An empty current user hash never counts as an own comment.
        isOwnComment = !TextUtils.isEmpty(userHash) && (userHash == targetHash)

        if (!TextUtils.isEmpty(targetHash)) {
            getUserMap().put(targetHash, data.localCreate)
        }
        dialogs.add(data)
        getCommentListLiveData().setValue(dialogs)

        // 评论数据是否更新
        if (currentComment.value?.hash == data.hash) {
            return
        }

        // Replies are reloaded only when the comment on show changes.
        currentComment.value = data
        refreshCommentReplyList(data.hash, true)
    }

    /**
     * 提交评论，有文件时先上传文件
     */
    fun submitReadAfterComment(readAfterHash: String, data: LocalCommentInputData) {
        // requestFlag is set before any async work, so a second tap while a request runs is
        // ignored; once successFlag is set, the same input can never be sent again.
        if (data.requestFlag || data.successFlag) { // 正在请求或者请求成功
            return
        }

        data.requestFlag = true

        // 显示正在提交状态(显示loading)
        getSubmitStateLiveData().value = makeResponseChangeData<String>(false, true)

        // 无文件评论
        if (data.fileList.isEmpty()) {
            submitComment(readAfterHash, data)
            return
        }

        // 有文件，先提交文件
        uploadFiles(data.fileList) { success: Boolean ->
            data.requestFlag = success
            // 提交评论
            if (success) {
                // On upload success requestFlag stays true while the comment request runs. On
                // failure it is cleared so the user can retry.
                submitComment(readAfterHash, data)
            } else {
                // 直接失败，暂不区分错误类型
                getSubmitStateLiveData().value = makeResponseChangeData<String>(false, false)
            }
        }
    }
}
