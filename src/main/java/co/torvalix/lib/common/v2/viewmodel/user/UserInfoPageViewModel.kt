/*
 * Backs a user profile page: it holds the selected tab, a two-step delete confirmation, local sets
 * of liked and pinned item hashes, and one Paging 3 flow per content list. Each Pager factory
 * builds a page source from this view model and stores it in a field, so that later invalidate
 * calls reach the source that is currently live. Each invalidate method first clears that list's
 * hash field, which the sources can read through this view model. A delete goes through these
 * steps: a request method, then affirmDeleteEvent, then handleAffirmDelete, then a repository
 * call, then invalidation of the affected lists. switchUser sets currentUserHash and isSelf. When
 * it changes an already set user, it invalidates every list except the captain call and play
 * lists.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import co.torvalix.lib.common.v2.bean.common.INetResponse

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.user.LocalUserAffirmDeleteData
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse
import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import co.torvalix.lib.common.v2.bean.user.UserTransNetResponseNew
import co.torvalix.lib.common.v2.paging3.CaptainCallPagingSource
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import unnamed.CommonRepository
import unnamed.DialogRepository
import unnamed.UserRequestRepository

@StabilityInferred(parameters = 0)
class UserInfoPageViewModel(
    val userRepository: UserRequestRepository,
    private val mDialogRepository: DialogRepository,
    private val mCommonRepository: CommonRepository,
) : BaseNetViewModel() {
    internal val logTag = "UserInfoPageViewModel"

    /** A page answer the page sources may use: the server's success code. */
    internal fun isResponseValid(response: INetResponse): Boolean = response.responseCode == 0

    /**
     * Starts at tab 0 and is only written by setTabIndex.
     */
    private val mutableTabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int> = mutableTabIndex

    /**
     * 删除确认的数据
     */
    private val affirmDeleteLive = MutableLiveData<LocalUserAffirmDeleteData?>()

    /**
     * 删除确认事件
     */
    val affirmDeleteEvent: LiveData<LocalUserAffirmDeleteData?> = affirmDeleteLive

    /**
     * Stays empty until the first switchUser call. switchUser treats an empty old value as "no
     * previous user" and skips invalidation.
     */
    internal var currentUserHash = ""

    /**
     * Set only by switchUser. The three requestDelete methods do nothing unless it is true.
     */
    var isSelf = false
        private set

    fun setTabIndex(index: Int) {
        // LiveData notifies observers on every assignment, so assigning the same index again would
        // redeliver the current tab. This early return prevents that.
        if ((mutableTabIndex.value != null) && (mutableTabIndex.value == index)) {
            return
        }
        mutableTabIndex.value = index
    }

    /**
     * 请求确认删除对话
     */
    fun requestDeleteDialog(dialogHash: String) {
        // Only the owner of the page may be offered a delete, and an empty hash never reaches the
        // confirmation step.
        if (!isSelf) {
            return
        }
        if (TextUtils.isEmpty(dialogHash)) {
            return
        }
        // Type 0 means dialog, 1 means reads and 2 means comment. These codes must match the
        // branches in handleAffirmDelete.
        postAffirmDelete(LocalUserAffirmDeleteData(0, dialogHash))
    }

    /**
     * 请求确认删除跟读
     */
    fun requestDeleteReads(readsHash: String) {
        if (!isSelf) {
            return
        }
        if (TextUtils.isEmpty(readsHash)) {
            return
        }
        postAffirmDelete(LocalUserAffirmDeleteData(1, readsHash))
    }

    /**
     * 请求确认删除评论
     */
    fun requestDeleteComment(commentHash: String) {
        if (!isSelf) {
            return
        }
        if (TextUtils.isEmpty(commentHash)) {
            return
        }
        postAffirmDelete(LocalUserAffirmDeleteData(2, commentHash))
    }

    /**
     * 处理确认删除
     */
    fun handleAffirmDelete(data: LocalUserAffirmDeleteData?) {
        if (data == null) {
            return
        }
        // An affirmType outside 0 to 2 deletes nothing, but the event is still cleared below.
        when (data.affirmType) {
            0 -> deleteUserDialog(data.targetHash)
            1 -> deleteUserReads(data.targetHash)
            2 -> deleteUserComment(data.targetHash)
        }
        // LiveData replays its latest value to new observers. Resetting it to null stops the same
        // confirmation from being shown again once it has been handled.
        postAffirmDelete(null)
    }

    /**
     * 评论已删除
     */
    internal var commentDeleted = false

    // 删除中
    private var deletingComment = false

    @Synchronized
    fun deleteUserComment(commentHash: String) {
        if (TextUtils.isEmpty(commentHash)) {
            return
        }
        if (deletingComment) {
            return
        }
        deletingComment = true
        // The hash must be present in the locally loaded commentList, otherwise no request is sent
        // and the flag is released at once.
        var deleteIndex = -1
        for (index in commentList.indices) {
            val hash = commentList[index].commentHash ?: ""
            if (hash == commentHash) {
                deleteIndex = index
                break
            }
        }
        if (deleteIndex == -1) {
            deletingComment = false
            return
        }
        // On success the index is looked up again, because commentList may have been cleared or
        // reloaded while the request ran. The deleted entry is removed, commentDeleted is set, and
        // the comment source is invalidated. On failure only the busy flag is released.
        launchNetRequest({ mCommonRepository.removeItem(commentHash) }, {
            deletingComment = false
            val currentIndex = commentList.indexOfFirst { (it.commentHash ?: "") == commentHash }
            if (currentIndex != -1) {
                commentList.removeAt(currentIndex)
            }
            commentDeleted = true
            mCommentPagingDataSource.invalidate()
        }, { _, _ ->
            deletingComment = false
        })
    }

    // =======================================================================================
    // 用户对话相关
    // =======================================================================================
    /**
     * 删除对话
     */
    @Synchronized
    fun deleteUserDialog(dialogHash: String) {
        if (TextUtils.isEmpty(dialogHash)) {
            return
        }
        // A deleted dialog can appear in the practise, feed and work lists, so invalidateDialogs
        // refreshes all three. Failures are ignored.
        launchNetRequest({ mDialogRepository.deleteDialog(dialogHash) }, {
            invalidateDialogs()
        }, { _, _ -> })
    }

    /**
     * 删除跟读
     */
    @Synchronized
    fun deleteUserReads(readsHash: String) {
        if (TextUtils.isEmpty(readsHash)) {
            return
        }
        // Reads are removed through the same repository call as comments, and both the reads list
        // and the feed are refreshed.
        launchNetRequest({ mCommonRepository.removeItem(readsHash) }, {
            invalidateReads()
            invalidateFeed()
        }, { _, _ -> })
    }

    /**
     * Uses LiveData setValue, so it must be called on the main thread. Passing null clears a
     * pending confirmation.
     */
    fun postAffirmDelete(data: LocalUserAffirmDeleteData?) {
        affirmDeleteLive.value = data
    }

    /**
     * Paging calls this factory for the first load and again after every invalidate, so
     * captainCallPagingSource always holds the newest source. cachedIn shares the loaded pages
     * within viewModelScope.
     */
    val cachedCaptainCallFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null
    ) {
        captainCallPagingSource = CaptainCallPagingSource(userRepository, this)
        captainCallPagingSource
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * Assigned only when the factory first runs, so invalidateCaptainCallPaging checks
     * isInitialized before using it.
     */
    lateinit var captainCallPagingSource: CaptainCallPagingSource
    var captainCallHash: String? = null

    /**
     * Unlike the other lists, which reset to an empty string, this resets its hash to null.
     */
    fun invalidateCaptainCallPaging() {
        captainCallHash = null
        if (::captainCallPagingSource.isInitialized) {
            captainCallPagingSource.invalidate()
        }
    }

    internal var feedHash: String? = ""

    /**
     * Starts as empty PagingData, so collectors of pagingDataState get a value before the first
     * feed page arrives.
     */
    private val mutablePagingData = MutableStateFlow(PagingData.empty<UserFeedNetResponse>())
    val pagingDataState: Flow<PagingData<UserFeedNetResponse>>
        get() = mutablePagingData

    /**
     * 用已赞过 items Hash
     */
    private val likedHashState: MutableState<Set<String>> = mutableStateOf(setOf())
    val likedHashes: State<Set<String>> = likedHashState

    /**
     * 用已固定 items Hash
     */
    private val pinnedHashState: MutableState<Set<String>> = mutableStateOf(setOf())
    val pinnedHashes: State<Set<String>> = pinnedHashState

    /**
     * 用已屏蔽 items Hash
     */
    private val hiddenHashState: MutableState<Set<String>> = mutableStateOf(setOf())
    val hiddenHashes: State<Set<String>> = hiddenHashState

    /**
     * 添加赞过
     */
    fun addLikedHash(hash: String) {
        // plus builds a new set, which gives Compose a new state value. Adding a hash that is
        // already present yields an equal set, and under the default equality policy that does not
        // trigger recomposition.
        likedHashState.value = likedHashState.value.plus(hash)
    }

    /**
     * 添加固定
     */
    fun addPinnedHash(hash: String) {
        pinnedHashState.value = pinnedHashState.value.plus(hash)
    }

    lateinit var mFeedPagingDataSource: PagingSource<String, UserFeedNetResponse>

    /**
     * Kept private. UI code reads the feed through pagingDataState, which the init block fills
     * from this flow.
     */
    private val feedPagingFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null
    ) {
        mFeedPagingDataSource = createFeedPageDataSource()
        mFeedPagingDataSource
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * Property initializers and init blocks run in source order, so feedPagingFlow is already
     * built here. The collection runs until viewModelScope is cancelled.
     */
    init {
        // 把动态分页数据转发到 pagingDataState
        viewModelScope.launch {
            feedPagingFlow.collect {
                mutablePagingData.value = it
            }
        }
    }

    /**
     * 删除事件发生时
     */
    fun invalidateFeed() {
        // Called after a reads or dialog delete, and on a user change through invalidateDialogs.
        feedHash = ""
        if (::mFeedPagingDataSource.isInitialized) {
            mFeedPagingDataSource.invalidate()
        }
    }

    private fun createFeedPageDataSource(): FeedPageDataSource {
        return FeedPageDataSource(this)
    }

    /**
     * These list sources are nullable rather than lateinit, so their invalidate methods use a safe
     * call. Before the first load they only reset the hash.
     */
    private var dialogWorkSource: DialogWorkPageDataSource? = null
    internal var dialogWorkHash: String? = ""

    val dialogWorkFlow = Pager(
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null
    ) {
        createDialogWorkDataSource().also {
            dialogWorkSource = it
        }
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateDialogWork() {
        dialogWorkHash = ""
        dialogWorkSource?.invalidate()
    }

    private fun createDialogWorkDataSource(): DialogWorkPageDataSource {
        return DialogWorkPageDataSource(this)
    }

    private var dialogPractiseSource: DialogPractisePageDataSource? = null
    internal var dialogPractiseHash: String? = ""

    val dialogPractiseFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null
    ) {
        createDialogPractisePageDataSource().also {
            dialogPractiseSource = it
        }
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateDialogPractise() {
        dialogPractiseHash = ""
        dialogPractiseSource?.invalidate()
    }

    private fun createDialogPractisePageDataSource(): DialogPractisePageDataSource {
        return DialogPractisePageDataSource(this)
    }

    /**
     * No invalidate method exists for this list, and switchUser does not reset it.
     */
    private var playerListSource: PlayListPageDataSource? = null
    internal var playerListHash: String? = ""

    val playerListFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null,
    ) {
        createPlayListPageDataSource().also {
            playerListSource = it
        }
    }
        .flow
        .cachedIn(viewModelScope)

    private fun createPlayListPageDataSource(): PlayListPageDataSource {
        return PlayListPageDataSource(this)
    }

    private var readsSource: ReadsPageDataSource? = null
    internal var readsHash: String? = ""

    val readsFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null,
    ) {
        createReadsPageDataSource().also {
            readsSource = it
        }
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateReads() {
        readsHash = ""
        readsSource?.invalidate()
    }

    private fun createReadsPageDataSource(): ReadsPageDataSource {
        return ReadsPageDataSource(this)
    }

    /**
     * Filled outside this file. deleteUserComment searches it to confirm a comment is listed and
     * removes the entry after a successful delete.
     */
    internal val commentList = ArrayList<UserCommentNetResponse>()

    lateinit var mCommentPagingDataSource: PagingSource<String, UserCommentNetResponse>
    internal var commentHash: String? = ""

    val commentFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null,
    ) {
        mCommentPagingDataSource = createCommentPageDataSource()
        mCommentPagingDataSource
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateComments() {
        // The local list is cleared before the source is invalidated, so a reload starts from an
        // empty list.
        commentList.clear()
        commentHash = ""
        if (::mCommentPagingDataSource.isInitialized) {
            mCommentPagingDataSource.invalidate()
        }
    }

    private fun createCommentPageDataSource(): CommentPageDataSource {
        return CommentPageDataSource(this)
    }

    private lateinit var mTransPagingDataSource: PagingSource<String, UserTransNetResponseNew>
    /**
     * Starts as null and is reset to null, while the comment and liked hashes use an empty string.
     */
    internal var transHash: String? = null

    val transFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null,
    ) {
        mTransPagingDataSource = createTransPageDataSource()
        mTransPagingDataSource
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateTrans() {
        transHash = null
        if (::mTransPagingDataSource.isInitialized) {
            mTransPagingDataSource.invalidate()
        }
    }

    private fun createTransPageDataSource(): TransPageDataSource {
        return TransPageDataSource(this)
    }

    /**
     * Searched by invertDialogLikedStatus and cleared by invalidateLiked.
     */
    internal val likedList = ArrayList<UserLikedDialogNetResponse>()

    lateinit var mLikedPagingDataSource: PagingSource<String, UserLikedDialogNetResponse>
    internal var likedHash: String? = ""

    val likedFlow = Pager(
        // Configure how data is loaded by passing additional properties to
        // PagingConfig, such as prefetchDistance.
        config = PagingConfig(
            pageSize = 20,
        ), initialKey = null,
    ) {
        mLikedPagingDataSource = createLikedPageDataSource()
        mLikedPagingDataSource
    }
        .flow
        .cachedIn(viewModelScope)

    /**
     * 删除事件发生时
     */
    fun invalidateLiked() {
        likedList.clear()
        likedHash = ""
        if (::mLikedPagingDataSource.isInitialized) {
            mLikedPagingDataSource.invalidate()
        }
    }

    private fun createLikedPageDataSource(): LikedPageDataSource {
        return LikedPageDataSource(this)
    }

    // 切换对话的点赞状态
    fun invertDialogLikedStatus(dialogHash: String) {
        // Linear search by dialog hash, where a null dialog or hash counts as an empty string. An
        // unknown hash sends no request.
        var index = -1
        for (position in likedList.indices) {
            val oldHash = likedList[position].dialog?.hash ?: ""
            if (oldHash == dialogHash) {
                index = position
                break
            }
        }
        if (index == -1) {
            return
        }
        // The target status is computed before the request. On success it is written to the same
        // index, and then invalidateLiked clears likedList and reloads it.
        val invertedLike = !likedList[index].localLikedStatus
        launchNetRequest({ mDialogRepository.likeDialog(dialogHash, invertedLike) }, {
            likedList[index].localLikedStatus = invertedLike
            invalidateLiked()
        })
    }

    /**
     * When self is true, userHash is ignored and the signed-in user's hash from AppGlobals.userPre
     * is used.
     */
    fun switchUser(userHash: String, self: Boolean) {
        val oldUser = currentUserHash
        val myHash = AppGlobals.userPre.userHash
        if (self) {
            currentUserHash = myHash
            isSelf = true
        } else {
            currentUserHash = userHash
            // Opening your own page through a plain user hash still sets isSelf, because the
            // hashes are compared.
            isSelf = userHash == myHash
        }
        // For example, going from "" to "a" invalidates nothing because it is the first set. Going
        // from "a" to "a" also invalidates nothing. Going from "a" to "b" resets comments, liked,
        // the dialog lists, reads and translations.
        if (!TextUtils.isEmpty(oldUser) && (currentUserHash != oldUser)) {
            invalidateComments()
            invalidateLiked()
            invalidateDialogs()
            invalidateReads()
            invalidateTrans()
        }
    }

    /**
     * 删除事件发生时
     */
    fun invalidateDialogs() {
        // The feed is refreshed here, so deleteUserReads and a user switch can both invalidate the
        // feed in the same call chain.
        invalidateDialogPractise()
        invalidateFeed()
        invalidateDialogWork()
    }
}
