/*
 * Holds a two-level comment thread in LiveData and keeps it in step with network results:
 * top-level comments, each with a list of child replies. Subclasses fetch pages and pass the
 * responses to applyCommentList or updateReplyComment. Both first run attachUsers to fill in
 * author and parent fields from the shared userInfoMap cache. Like, reaction, translation and
 * delete requests go through launchNetRequest; on success they find the matching item with
 * findComment, change it in place, then set the same list back on the LiveData so observers are
 * notified. nextTrail is the paging cursor for top-level comments, and each parent keeps its own
 * cursor in localNextTrail.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserFeelingBean
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentListNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import java.util.Collections
import kotlinx.coroutines.Job
import unnamed.CommonRepository
import unnamed.Logger
import unnamed.ToastUtils

abstract class BaseCommentViewModel(
    val mRepository: CommentRepository,
    private val mCommonRepository: CommonRepository
) : BaseNetViewModel() {
    private val tag = "BaseCommentViewModel"
    val commentListData = MutableLiveData<ArrayList<CommentNetData>>()
    val commentListLive: LiveData<ArrayList<CommentNetData>> = commentListData
    val replyData = MutableLiveData<CommentNetData>()
    val replyLive: LiveData<CommentNetData> = replyData
    val responseChangeData = MutableLiveData<ResponseChangeData<String>>()
    val responseLive: LiveData<ResponseChangeData<String>> = responseChangeData
    /**
     * Author cache keyed by user hash. attachUsers adds only keys that are missing or null, and
     * applyCommentList clears it on refresh. Comments' localCreate fields point at these same
     * objects.
     */
    var userInfoMap = HashMap<String, UserInfoNetResponse?>()

    /**
     * An empty value means there is no further page of top-level comments.
     */
    var nextTrail = ""

    fun hasNextTrail(): Boolean = nextTrail.isNotEmpty()

    abstract fun loadCommentList(ref: Boolean, trail: String = "", pageSize: Int)
    abstract fun loadCommentReplies(hash: String, ref: Boolean, icFocused: Boolean = false)

    /**
     * getCommentTrans sends whatever is stored here, so it stays empty until loadTargetLang has
     * run.
     */
    private var transLang: String = ""

    /**
     * Merges the response's userList into userInfoMap without replacing existing non-null entries,
     * then links every comment and child to its author. With an empty parentHash, each top-level
     * comment's localParentHash is its own hash and its children point to it. With a parentHash,
     * every item points to that parent. Example: with parentHash "", comment "a" with child "b"
     * gives a.localParentHash = "a" and b.localParentHash = "a".
     */
    private fun attachUsers(response: CommentListNetResponse?, parentHash: String = "") {
        val list = response?.list ?: ArrayList()

        response?.userList?.forEach { (key, value) -> if (userInfoMap[key] == null) userInfoMap[key] = value }

        list.forEach {
            it.localCreate = userInfoMap[it.userHash]

            it.localParentHash = if (parentHash.isEmpty()) {
                it.hash
            } else {
                parentHash
            }

            // The related user is looked up by the related entry's own hash, not by a userHash
            // field.
            it.related?.let { re ->
                re.user = userInfoMap[re.hash]
            }

            it.children?.let { children ->
                children.forEach { child ->
                    child.localCreate = userInfoMap[child.userHash]
                    if (parentHash.isEmpty()) {
                        child.localParentHash = it.hash
                    } else {
                        child.localParentHash = parentHash
                    }
                    child.related?.let { re ->
                        re.user = userInfoMap[re.hash]
                    }
                }
            }
        }
    }

    /**
     * When ref is true, the list and user cache are cleared before attachUsers runs, so the page
     * replaces everything and its users refill the cache. Otherwise the page is appended.
     */
    protected fun applyCommentList(response: CommentListNetResponse?, ref: Boolean) {
        this.nextTrail = response?.nextTrail ?: ""

        val curList = commentListData.value ?: ArrayList()

        if (ref) {
            curList.clear()
            userInfoMap.clear()
        }

        attachUsers(response, "")
        val list = response?.list ?: ArrayList()

        curList.addAll(list)

        // Setting the same instance again still dispatches to observers, which is how the in-place
        // changes become visible.
        commentListData.value = curList
    }

    /**
     * Merges a page of replies into the children of the top-level comment whose hash is
     * parentHash. If no comment matches, the users are still attached and the list is re-emitted
     * unchanged. With reverse, the page is sorted by ascending ts and inserted at the front. For
     * example, existing children [c, d] plus a page with ts 30 and 10 becomes [10, 30, c, d].
     */
    fun updateReplyComment(response: CommentListNetResponse?, parentHash: String, ref: Boolean, reverse: Boolean) {
        attachUsers(response, parentHash)
        val curList = commentListData.value ?: ArrayList()

        // The label lets return@update stop the scan after the first matching parent.
        run update@{
            curList.forEach {
                if (it.hash == parentHash) {
                    val children = it.children ?: ArrayList()
                    val list = response?.list ?: ArrayList()

                    if (reverse) {
                        Collections.sort(list) { one, two ->
                            (one.ts - two.ts).toInt()
                        }
                    }

                    if (ref) {
                        children.clear()
                    }

                    if (reverse) {
                        children.addAll(0, list)
                    } else {
                        children.addAll(list)
                    }

                    // Needed when children was null and a new list was created above.
                    it.children = children

                    it.localNextTrail = response?.nextTrail ?: ""

                    return@update
                }
            }
        }
        commentListData.value = curList
    }

    /**
     * Searches each top-level comment's children before the comment itself and returns the first
     * match, or null. Only two levels are searched.
     */
    private fun findComment(hash: String): CommentNetData? {
        val curList = commentListData.value ?: ArrayList()
        curList.forEach {

            val children = it.children ?: ArrayList()
            children.forEach { child ->
                if (child.hash == hash) {
                    return child
                }
            }

            if (it.hash == hash) {
                return it
            }
        }
        return null
    }

    /**
     * Returns early when likedByMe already equals like, so a repeated success does not count
     * twice. A like of 1 adds one to likes and any other value removes one.
     */
    private fun updateLike(hash: String, like: Int) {
        val curList = commentListData.value ?: ArrayList()
        val item = findComment(hash) ?: return
        if (item.likedByMe == like) {
            return
        }

        AppGlobals.runtimeCache.dirty = true
        item.likedByMe = like
        val likes = item.likes
        if (like == 1) {
            item.likes = likes + 1
        } else {
            item.likes = likes - 1
        }

        commentListData.value = curList
    }

    /**
     * Does nothing when the comment already has this feeling. Only the four mapped statuses bump a
     * reactions counter; any other status, or a null bean, changes reactByMe alone.
     */
    private fun updateReaction(hash: String, feeling: String, feelingBean: UserFeelingBean?) {
        val curList = commentListData.value ?: ArrayList()
        val comment = findComment(hash) ?: return
        if (comment.reactByMe == feeling) {
            return
        }

        comment.reactByMe = feeling

        AppGlobals.runtimeCache.dirty = true

        feelingBean?.let {
            when (feelingBean.status) {
                UserFeelingStatus.Perfect -> {
                    comment.reactions!!.pron += 1
                }
                UserFeelingStatus.AttractiveVoice -> {
                    comment.reactions!!.voice += 1
                }
                UserFeelingStatus.Funny -> {
                    comment.reactions!!.funny += 1
                }
                UserFeelingStatus.Expressive -> {
                    comment.reactions!!.oscar += 1
                }
                else -> {
                }
            }
        }

        commentListData.value = curList
    }

    /**
     * Returns the comment's plain text, followed by its translation on a new line when one exists.
     * Returns an empty string if the hash is not found.
     */
    fun getCommentText(commentHash: String): String {
        findComment(commentHash)?.let {
            val sb = StringBuilder()
            sb.append(CommentTextShowHelper.convertCommentSpanText(it.contents, justText = true))

            if (!it.localTransText.isNullOrEmpty()) {
                sb.append("\n")

                sb.append(it.localTransText ?: "")
            }

            return sb.toString()
        }
        return ""
    }

    /**
     * Clears the waiting flag that getCommentTrans set before the request.
     */
    private fun updateLocalTrans(hash: String, trans: String) {
        val curList = commentListData.value ?: ArrayList()
        val item = findComment(hash) ?: return
        item.localTransText = trans
        item.localTransWaitFlag = false
        commentListData.value = curList
    }

    public fun markPresented(commentHash: String) {
        val curList = commentListData.value ?: ArrayList()
        val item = findComment(commentHash) ?: return
        item.presented = 1
        commentListData.value = curList
    }

    /**
     * Renames the current user's cached entry. Because localCreate fields hold the same objects,
     * the new name shows in their comments once the list is re-emitted. Nothing happens if the
     * hash or name is empty.
     */
    fun updateSelfName() {
        val curList = commentListData.value ?: ArrayList()
        val userHash = AppGlobals.userPre.userHash
        val nickName = AppGlobals.userPre.userName

        if (userHash.isNullOrEmpty()) {
            return
        }

        if (nickName.isNullOrEmpty()) {
            return
        }

        val item = userInfoMap[userHash]
        item?.name = nickName
        commentListData.value = curList
    }

    /**
     * Finds the first top-level comment whose children contain the hash, or whose own hash
     * matches. A matching reply is removed from its parent; otherwise the top-level comment itself
     * is removed. An unknown hash leaves the list untouched.
     */
    open fun removeComment(commentHash: String) {
        Logger.error(tag, "lastData B")
        val curList = commentListData.value ?: ArrayList()
        Logger.error(tag, "lastData C ${curList}")
        Logger.error(tag, "commentHash D ${commentHash}")

        var replyIndex = -1
        var parentIndex = -1
        run discover@{
            curList.forEachIndexed { index, commentNetData ->
                val tempList = commentNetData.children
                val targetIndex = tempList?.indexOfFirst {
                    it.hash == commentHash
                } ?: -1
                if (targetIndex != -1 || commentNetData.hash == commentHash) {
                    parentIndex = index
                    replyIndex = targetIndex
                    return@discover
                }
            }
        }

        if (parentIndex == -1) {
            return
        }

        if (replyIndex == -1) {
            curList.removeAt(parentIndex)
        } else {
            val parentItem = curList[parentIndex]
            parentItem.children?.removeAt(replyIndex)
        }
        commentListData.value = curList
    }

    fun setReplyingComment(comment: CommentNetData?) {
        Logger.error(tag, "回复评论，${comment}")
        // The equality check skips re-emitting an equal comment. Passing null clears the reply
        // target.
        if (replyData.value == comment) {
            return
        }
        replyData.value = comment
    }

    /**
     * Uses the first native language, falling back to "en" when the list is empty or its first
     * entry is empty.
     */
    fun loadTargetLang() {
        val targetLangs = AppGlobals.userPre.nativeLangList
        transLang = if (targetLangs.size > 0) targetLangs[0] else ""
        if (transLang.isEmpty()) {
            transLang = "en"
        }
    }

    /**
     * Marks the comment as waiting and emits at once, before the request. The request runs even if
     * the comment is not found. On success the returned text, or an empty string, is stored
     * through updateLocalTrans.
     */
    fun getCommentTrans(commentHash: String) {
        val curList = commentListData.value ?: ArrayList()
        val item = findComment(commentHash)
        if (item != null) {
            item.localTransWaitFlag = true
            commentListData.value = curList
        }
        launchNetRequest({
            mRepository.loadCommentList(commentHash, transLang)
        }, { response ->
            updateLocalTrans(
                commentHash,
                response.data?.text ?: ""
            )
        })
    }

    /**
     * With a parentHash, returns the cached authors of that top-level comment's replies in child
     * order, one entry per reply, or an empty list if the parent is absent. Without one, returns
     * every non-null cached user in HashMap iteration order.
     */
    fun getSupportUserList(parentHash: String = ""): ArrayList<UserInfoNetResponse> {
        val result = ArrayList<UserInfoNetResponse>()
        if (parentHash.isNotEmpty()) {
            val curList = commentListData.value ?: ArrayList()
            val curComment = curList.firstOrNull {
                it.hash == parentHash
            } ?: return result
            curComment.children?.forEach {
                val item = userInfoMap[it.userHash]
                if (item != null) {
                    result.add(item)
                }
            }
            return result
        }
        userInfoMap.forEach { (t, u) ->
            if (u != null) {
                result.add(u)
            }
        }
        return result
    }

    /**
     * The local reaction update and onSuccess both run only after the request succeeds.
     */
    fun submitCommentFeeling(
        commentHash: String, react: String, onSuccess: () -> Unit,
        userFeelingBean: UserFeelingBean?
    ) {
        launchNetRequest({
            mRepository.postReaction(commentHash, react)
        }, {
            updateReaction(commentHash, react, userFeelingBean)
            onSuccess.invoke()
        })
    }

    /**
     * A lastLiked of 0 means not yet liked, so the call sends true and records 1. Any other value
     * sends false and records 0.
     */
    fun submitCommentLike(commentHash: String, lastLiked: Int) {
        launchNetRequest({
            mRepository.likeComment(commentHash, lastLiked == 0)
        }, {
            updateLike(commentHash, if (lastLiked == 0) 1 else 0)
        })
    }

    /**
     * On success the comment is removed locally; on failure the server message is shown as a
     * toast. The returned Job lets callers wait for or cancel the request.
     */
    fun deleteComment(commentHash: String): Job {
        return launchNetRequest(
            {
                mCommonRepository.deleteComment(
                    commentHash
                )
            },
            {
                Logger.error(tag, "lastDataA ${it}")
                removeComment(commentHash)
            },
            { msg: String, resultCode: Int ->
                Logger.error(tag, "msg ${msg}")
                Logger.error(tag, "code ${resultCode}")
                ToastUtils.showToast(msg)
            }
        )
    }

    fun submitCommentSuccess(responseText: String = "RESPONSE_COMMENT") {
        val myChange = makeResponseChangeData<String>(true, false)
        myChange.response = responseText
        responseChangeData.value = myChange
    }

    /**
     * Reports only success or failure through finishBlock; the error message and code are dropped.
     */
    internal fun uploadAudioMedia(
        fileList: ArrayList<String>,
        finishBlock: (Boolean) -> Unit
    ): Job {
        return launchNetRequest({
            mCommonRepository.uploadMedia(fileList)
        }, {
            finishBlock.invoke(true)
        }, { _, _ ->
            finishBlock.invoke(false)
        })
    }
}
