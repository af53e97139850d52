/*
 * Holds the state for a paged list of read-after comments in one dialog: the comment list, the
 * selected comment and the playback state, each exposed as read-only LiveData. setDialogHash must
 * be called first, because loadReadsRankList returns early while the hash is empty. Repository
 * results flow through applyResponse, which attaches author info from the shared userInfoMap to
 * each comment. Selection and playback are linked: switching selection stops playback without
 * clearing the new selection, while stopping playback otherwise clears the selection. Local edits
 * change the list in place and re-post the same list object to notify observers.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentListNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaPlayingData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ChunkedLogger

class DialogReadsRankViewModel(
    private val mReadsRepository: CommentRepository,
) : BaseNetViewModel() {
    private val logTag = "DialogReadsRankViewMode"
    private val commentsMutableLiveData = MutableLiveData<ArrayList<CommentNetData>>()
    private val comments: LiveData<ArrayList<CommentNetData>> = commentsMutableLiveData
    val commentList get() = comments
    private val selectedCommentMutableLiveData = MutableLiveData<CommentNetData?>()
    private val selectedComment: LiveData<CommentNetData?> = selectedCommentMutableLiveData
    val currentSelectedComment get() = selectedComment
    private val playingMutableLiveData = MutableLiveData<LocalMediaPlayingData>()
    private val playing: LiveData<LocalMediaPlayingData> = playingMutableLiveData
    val playingState get() = playing

    private var dialogHash = ""
    private var nextTrail = ""
    /**
     * Author info keyed by user hash. It builds up across pages and is cleared only on a full
     * update. Existing non-null entries are never overwritten, so later pages reuse the first
     * object stored for an author.
     */
    private val userInfoMap = HashMap<String, UserInfoNetResponse?>()

    fun setDialogHash(dialogHash: String) {
        this.dialogHash = dialogHash
    }

    /**
     * With update true, the list and authors are reset before the new page is appended. A null ret
     * with update false appends nothing, sets nextTrail to empty and re-posts the unchanged list.
     */
    fun applyResponse(ret: CommentListNetResponse?, update: Boolean) {
        val comments = commentsMutableLiveData.value ?: arrayListOf()
        nextTrail = ret?.nextTrail.orEmpty()
        if (update) {
            comments.clear()
            userInfoMap.clear()
        }
        val respComments = ret?.list ?: arrayListOf()
        ret?.userList?.forEach { (key, value) -> if (userInfoMap[key] == null) userInfoMap[key] = value }
        // Attach the author info and the top-level hash to every comment and its replies
        for (comment in respComments) {
            comment.localCreate = userInfoMap[comment.userHash]
            // A top-level comment's parent hash is its own hash, and its replies get the same
            // value, so both resolve to the same thread.
            comment.localParentHash = comment.hash
            val children = comment.children ?: arrayListOf()
            for (child in children) {
                child.localCreate = userInfoMap[child.userHash]
                child.localParentHash = comment.hash
            }
        }
        // ret.list is the same list iterated above as respComments, so the appended comments
        // already carry their author info.
        comments.addAll(ret?.list ?: arrayListOf())
        commentsMutableLiveData.value = comments
    }

    /**
     * isUpdate true reloads from the first page with an empty trail. isUpdate false continues from
     * nextTrail. When no trail remains, it re-posts the current list through applyResponse(null,
     * false) instead of sending a request.
     */
    fun loadReadsRankList(isUpdate: Boolean, targetHash: String = "") {
        if (TextUtils.isEmpty(dialogHash)) return
        var trail = ""
        if (!isUpdate) {
            if (TextUtils.isEmpty(nextTrail)) {
                applyResponse(null, false)
                return
            } else {
                trail = nextTrail
            }
        }
        launchNetRequest({
            mReadsRepository.loadHotComments(dialogHash, trail, targetHash)
        }, {
            applyResponse(it.data, isUpdate)
        })
    }

    fun updatePlayingState(isPlaying: Boolean, index: Int, updateSelected: Boolean = true) {
        val playing = playingMutableLiveData.value
        // Skips posting when the flag and index match the current state. For example, a second
        // updatePlayingState(true, 2) causes no observer update.
        if (playing != null && playing.playing == isPlaying && playing.progress == index) {
            return
        }
        playingMutableLiveData.value = LocalMediaPlayingData(isPlaying, index)
        // The toggle methods pass updateSelected false, so stopping the old comment's playback
        // does not wipe the selection they are about to set.
        if (!isPlaying && updateSelected) {
            selectedCommentMutableLiveData.value = null
        }
    }

    fun clearSelectedComment() {
        if (selectedCommentMutableLiveData.value == null) return
        selectedCommentMutableLiveData.value = null
    }

    /**
     * Tapping the selected comment again deselects it. Choosing a different one first posts a
     * stopped state at index 0.
     */
    fun toggleSelectedComment(commentNetData: CommentNetData) {
        val selected = selectedCommentMutableLiveData.value
        if (selected != null && selected.hash == commentNetData.hash) {
            selectedCommentMutableLiveData.value = null
            return
        }
        if (selected != null) {
            updatePlayingState(false, 0, false)
        }
        selectedCommentMutableLiveData.value = commentNetData
    }

    fun toggleSelectedByHash(readAfterHash: String) {
        val selected = selectedCommentMutableLiveData.value
        if (selected != null && selected.hash == readAfterHash) {
            selectedCommentMutableLiveData.value = null
            return
        }
        if (selected != null) {
            updatePlayingState(false, 0, false)
        }
        // Only top-level comments are searched, so a reply's hash gives null and the selection is
        // cleared.
        val ret = findCommentByHash(readAfterHash)
        ChunkedLogger.error(logTag, "res $ret")
        selectedCommentMutableLiveData.value = ret
    }

    fun prependReadAfter(data: ReadAfterNetData) {
        val commentData = DialogDataManage.toCommentNetData(data)
        commentData.localWaitShareFlag = true
        // Registering or reusing the author lets updateUserName reach this comment's author object,
        // which the map shares with the comment.
        val knownAuthor = userInfoMap[commentData.userHash]
        if (knownAuthor != null) commentData.localCreate = knownAuthor
        else userInfoMap[commentData.userHash] = commentData.localCreate
        val comments = commentsMutableLiveData.value ?: arrayListOf()
        comments.add(0, commentData)
        commentsMutableLiveData.value = comments
    }

    /**
     * Renames the current user on the shared author object, so every comment whose localCreate is
     * that object shows the new name. Re-posting the list notifies observers. If the user is not
     * in the map, only the re-post happens.
     */
    fun updateUserName() {
        val comments = commentsMutableLiveData.value ?: arrayListOf()
        val userHash = AppGlobals.userPre.userHash
        val userName = AppGlobals.userPre.userName
        if (TextUtils.isEmpty(userHash)) return
        if (TextUtils.isEmpty(userName)) return
        userInfoMap[userHash]?.name = userName
        commentsMutableLiveData.value = comments
    }

    fun findCommentByHash(readAfterHash: String): CommentNetData? {
        val comments = commentsMutableLiveData.value ?: return null
        return comments.firstOrNull { it.hash == readAfterHash }
    }

    /**
     * Unlike clearSelectedComment, this also resets playback, but only when something was
     * selected.
     */
    fun clearSelection() {
        if (selectedCommentMutableLiveData.value == null) return
        selectedCommentMutableLiveData.value = null
        playingMutableLiveData.value = LocalMediaPlayingData(false, 0)
    }

    /**
     * Applies only when the hash matches the data held by DialogDataManage. It copies the replies
     * and reaction state, then removes the comment if that data is flagged deleted. The list is
     * re-posted even when no comment matched.
     */
    fun updateReadAfter(readAfterHash: String) {
        val dialog = DialogDataManage.getRatingReadAfterData() ?: return
        if (readAfterHash != dialog.hash) return

        val comments = commentsMutableLiveData.value ?: arrayListOf()
        val index = comments.indexOfFirst { it.hash == readAfterHash }.takeIf { it != -1 }
        if (index != null) {
            comments[index].children = dialog.children
            comments[index].reaction = dialog.reaction
            comments[index].reactByMe = dialog.reactByMe
            comments[index].replies = dialog.replies
            if (dialog.localDeleteFlag) {
                comments.removeAt(index)
            }
        }
        commentsMutableLiveData.value = comments
    }

    fun clearWaitShareFlag(readAfterHash: String) {
        val comments = commentsMutableLiveData.value ?: arrayListOf()
        val data = comments.find { it.hash == readAfterHash }
        data?.run {
            // This return leaves clearWaitShareFlag itself, so no update is posted when the flag
            // was already clear.
            if (!localWaitShareFlag) return
            localWaitShareFlag = false
            commentsMutableLiveData.value = comments
        }
    }
}
