/*
 * Drives the dialog that shows one read-after rating comment and its replies, and lets the user
 * reply to it. initTargetData must run first: it stores dialogHash, which the reply and submit
 * requests reuse. It then takes the comment from the DialogDataManage cache or from the network,
 * and appendComment makes it the current comment and loads its replies. submitReadAfterComment
 * uploads any attached files first, then posts the reply. On success, addChildComment inserts the
 * reply into the list and into the current comment.
 */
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
import unnamed.AppUrls
import unnamed.MediaFiles

class DialogReadsRatingViewModel(repository: CommentRepository, commonRepository: CommonRepository
) : BaseCommentViewModel(repository, commonRepository) {
    private val TAG: String = "DialogReadsRatingViewMo"

    override fun loadCommentList(
        newFlag: Boolean, targetHash: String, oldFlag: Int
    ) {
        // 此页面无需处理
    }

    /**
     * Empty until initTargetData sets it, so a reply load or submit made earlier sends an empty
     * dialog hash.
     */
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
        val replyComment = replyData.value

        launchNetRequest({
            mRepository.submitReadAfterComment(
                dialogHash,
                readAfterHash,
                data.comment,
                replyComment,
                data.reaction
            )
        }, {
            // Setting successFlag makes later submitReadAfterComment calls with this same input
            // object return at once. Clearing replyData drops the reply target so the next comment
            // is not sent as a reply to it.
            data.successFlag = true
            data.requestFlag = false
            replyData.setValue(null)

            addChildComment(readAfterHash, it.data)
            // A non-empty reaction reports success with "RESPONSE_COMMENT_RATE"; a reply with an
            // empty reaction uses the default success call.
            if ((data.reaction != "")) {
                submitCommentSuccess("RESPONSE_COMMENT_RATE")
            } else {
                submitCommentSuccess()
            }
        }, { _, _ ->
            data.requestFlag = false
            // Clearing requestFlag lets the user retry. Emitting (false, false) replaces the
            // (false, true) loading state set by submitReadAfterComment.
            responseChangeData.value = makeResponseChangeData<String>(false, false)
        })
    }


    // 加载子评论
    override fun loadCommentReplies(parentHash: String, isUpdate: Boolean, sortFlag: Boolean) {
        var nextTrail: String = ""
        // For paging, the trail comes from the parent's localNextTrail. An empty trail means there
        // is no further page, so the current list is republished and no request is made. With
        // isUpdate the trail stays "", so replies load from the start.
        if (!isUpdate) {
            val children: ArrayList<CommentNetData> = commentListData.value ?: arrayListOf()
            for (child in children) {
                if (child.hash == parentHash) {
                    nextTrail = child.localNextTrail
                    break
                }
            }

            if (TextUtils.isEmpty(nextTrail)) {
                commentListData.setValue(children)
                return
            }
        }

        launchNetRequest({
            mRepository.loadReplies(
                dialogHash,
                parentHash,
                nextTrail,
                1
            )
        }, {
            updateReplyComment(it.data, parentHash, isUpdate, sortFlag)
        })
    }

    /**
     * 加入子评论
     */
    private fun addChildComment(parentHash: String?, child: CommentNetData?) {
        if (child == null) return
        // Keyed by the reply author's userHash so later lookups can find this author's info.
        userInfoMap.put(child.userHash, child.localCreate)
        val children: ArrayList<CommentNetData> = commentListData.value ?: arrayListOf()
        for (item in children) {
            if (item.hash != parentHash) {
                continue
            }
            var list: ArrayList<CommentNetData>? = item.children
            if (list == null) {
                list = ArrayList<CommentNetData>()
            }
            // Index 0 puts the newest reply first.
            list.add(0, child)
            item.children = list

            // When the parent is the comment shown in the dialog, it is republished and cached
            // again, so the cache also holds the new reply.
            if ((currentComment.value?.hash ?: "") == parentHash) {
                currentComment.value = item
                DialogDataManage.saveRatingReadAfterData(item)
            }
            break
        }

        commentListData.setValue(children)
    }

    fun getCurrentCommentUser(): UserInfoNetResponse? {
        // Returns null when the current comment has an empty reaction, even if an author is known.
        return currentComment.getValue()
            ?.let { if (it.reaction == "") null else it.localCreate }
    }

    fun initTargetData(data: ReadAfterRatingSkipData) {
        dialogHash = data.dialogHash
        applyCommentList(null, true)

        // When mediaType is 2 and no media URI is given, the URI is built from the local file
        // named by MediaFiles.videoHighTrackName for this dialog hash.
        if ((data.mediaType == 2) && TextUtils.isEmpty(data.mediaUri)) {
            val mediaName: String = MediaFiles.videoHighTrackName(data.dialogHash)
            data.mediaUri = AppUrls.getLocalFileUrl(mediaName)
        }

        val dialogData: CommentNetData? = DialogDataManage.getRatingReadAfterData()
        val targetRatingData = data.readAfterHash
        // The cached comment is used only when its hash equals readAfterHash; otherwise the
        // comment is fetched.
        if ((dialogData == null) || (targetRatingData != dialogData.hash)) {
            launchNetRequest({
                mRepository.loadComment(targetRatingData)
            }, {
                appendComment(it.data!!)
            })
            return
        }

        appendComment(dialogData)
    }

    private fun appendComment(data: CommentNetData) {
        val dialogs = commentListData.value ?: arrayListOf()

        // Uses user as the author when localCreate is missing, so the code below always reads the
        // author from localCreate.
        if (data.localCreate == null) {
            data.localCreate = data.user
        }

        val userHash = AppGlobals.userPre.getUserHash()
        val userInfo = data.localCreate
        val targetHash = userInfo?.hash ?: ""

        // True only when the signed-in user hash is non-empty and equals the author's hash; two
        // empty hashes do not count as a match.
        isOwnComment = !TextUtils.isEmpty(userHash) && (userHash == targetHash)

        if (!TextUtils.isEmpty(targetHash)) {
            userInfoMap.put(targetHash, data.localCreate)
        }
        dialogs.add(data)
        commentListData.setValue(dialogs)

        // 评论数据是否更新
        if (currentComment.value?.hash == data.hash) {
            return
        }

        currentComment.value = data
        // isUpdate = true loads the first page of replies with an empty trail.
        loadCommentReplies(data.hash, true)
    }

    /**
     * 提交评论，有文件时先上传文件
     */
    fun submitReadAfterComment(readAfterHash: String, data: LocalCommentInputData) {
        // Stops a double tap from sending twice, and stops a comment that was already sent from
        // being sent again.
        if (data.requestFlag || data.successFlag) { // 正在请求或者请求成功
            return
        }

        data.requestFlag = true

        // 显示正在提交状态(显示loading)
        responseChangeData.value = makeResponseChangeData<String>(false, true)

        // 无文件评论
        if (data.fileList.isEmpty()) {
            submitComment(readAfterHash, data)
            return
        }

        // 有文件，先提交文件
        uploadAudioMedia(data.fileList) { success: Boolean ->
            data.requestFlag = success
            // 提交评论
            if (success) {
                submitComment(readAfterHash, data)
            } else {
                // 直接失败，暂不区分错误类型
                responseChangeData.value = makeResponseChangeData<String>(false, false)
            }
        }
    }
}
