/*
 * Drives a pager of review sets that are fetched in pages through the prevTrail and nextTrail
 * cursors, and a paged word ranking list for the selected study language. refresh loads the first
 * page. loadNextPage appends a page and loadPrevPage prepends one, and all of them go through
 * fetchReviewSets. currentIndex is shared state: the load callbacks move it, and
 * observeCurrentPageChanges watches it to fetch more pages at either edge. A per-second countdown
 * calls refresh when it reaches its last tick. attachScope must run before goToItem or
 * observeCurrentPageChanges, because mScope is lateinit and reading it unset throws.
 */
@file:OptIn(ExperimentalPagerApi::class)

package co.torvalix.lib.common.v2.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Rect
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.ReviewSet
import co.torvalix.lib.common.v2.bean.dialog.ReviewSetList
import co.torvalix.lib.common.v2.bean.dialog.WordRanking
import co.torvalix.lib.common.v2.paging3.WorkRankerPagingSource
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.AppWebNavigator
import unnamed.NetApiRepository
import unnamed.VipChecker

class VocabFragmentViewModel(private val repository: NetApiRepository) : BaseNetViewModel() {
    /**
     * These are cursors for the pages before and after the loaded list. TextUtils.isEmpty treats
     * null and "" alike as having no further page in that direction.
     */
    var prevTrail: String? = null
    var nextTrail: String? = null
    // 创建一个 LiveData
    private val studyLangsData = MutableLiveData(ArrayList(AppGlobals.userPre.studyLangList))
    val studyLangsLiveData: LiveData<ArrayList<String>> = studyLangsData
    /**
     * The value is sent with every review set request. Each new value also rebuilds the Pager in
     * pagingDataFlow.
     */
    val studyLangFlow =
        MutableStateFlow(AppGlobals.userPre.studyLangList.getOrNull(0) ?: "")  // StateFlow 存储 studyLangId

    /**
     * refresh reads this flag after its delays. Only when it is true does refresh set
     * startReviewState and write the show_start_review flag.
     */
    var reviewStarted = false

    //是否开始单词记忆中
    val startReviewState = mutableStateOf(false)

    val pagerBounds: MutableState<Rect> = mutableStateOf(Rect.Zero)
    val pagerState = PagerState()

    private val reviewSetsData = MutableLiveData<List<ReviewSet>>(emptyList())
    val reviewSetsLiveData: LiveData<List<ReviewSet>> = reviewSetsData
    val wordsAcquiredState = mutableStateOf(0)
    private val flagState = mutableStateOf(false)
    /**
     * When there is no next cursor, this calls onLoadOver(true) and makes no request.
     * onLoadOver(false) runs only when fetchReviewSets delivers data, so a response without data
     * calls neither.
     */
    fun loadNextPage(onLoadOver: (Boolean) -> Unit = {}) {
        if (TextUtils.isEmpty(nextTrail)) {
            onLoadOver(true)
            return
        }
        val oldList = reviewSetsData.value ?: ArrayList()
        fetchReviewSets(null, nextTrail) { data ->
            nextTrail = data.nextTrail
            reviewSetsData.value = oldList + data.list
            // The index moves only if the page added items. With 10 old items it becomes 10.
            if ((reviewSetsData.value?.size ?: 0) > oldList.size) {
                viewModelScope.launch {
                    // The delay runs the index change in a later step, after the new list value
                    // has already been set.
                    delay(50)
                    updateCurrentIndex(oldList.size)
                }
            }
            onLoadOver(false)
        }
    }

    /**
     * Prepending shifts every old item back by the page size. For example, 5 new items move the
     * old item at index 0 to index 5, and that becomes the new index.
     */
    fun loadPrevPage(onLoadOver: (Boolean) -> Unit = {}) {
        if (TextUtils.isEmpty(prevTrail)) {
            onLoadOver(true)
            return
        }
        val oldList = reviewSetsData.value ?: ArrayList()
        fetchReviewSets(prevTrail, null) { data ->
            prevTrail = data.prevTrail
            reviewSetsData.value = data.list + oldList
            viewModelScope.launch {
                delay(50)
                // On the first prepend, the pager jumps to the first set whose state is 2. After
                // that, it keeps the same item in view.
                if (!firstLoadDone) {
                    val position = reviewSetsData.value?.indexOfFirst {
                        it.state == 2
                    } ?: 0
                    updateCurrentIndex(position)
                    firstLoadDone = true
                } else {
                    updateCurrentIndex(data.list.size)
                }
            }
            onLoadOver(false)
        }

    }

    /**
     * Only loadPrevPage sets this flag, and refresh does not reset it.
     */
    var firstLoadDone = false

    /**
     * Indices outside the pager's page count are ignored, as is the current page. Scrolling runs
     * in mScope.
     */
    fun goToItem(index: Int, isAnimateScroll: Boolean = true) {
        if (index < 0 || index >= pagerState.pageCount) return
        if (index == pagerState.currentPage) return
        mScope.launch {
            if (isAnimateScroll)
                pagerState.animateScrollToPage(index)
            else
                pagerState.scrollToPage(index)
        }
    }

    lateinit var mScope: CoroutineScope

    fun attachScope(scope: CoroutineScope) {
        this.mScope = scope
    }

    var activity: FragmentActivity? = null
        private set

    fun attachActivity(requireActivity: FragmentActivity) {
        activity = requireActivity
    }

    /**
     * refresh runs only if VipChecker invokes the block for this VIP type.
     */
    fun requireVip(context: FragmentActivity) {
        VipChecker.INSTANCE.invokeIfVip(context, VIPEnumName.VIP_VOCABULARY) {
            refresh()
        }
    }

    /**
     * Both cursors and the list are cleared before the request, so the fetch starts with no cursor
     * in either direction.
     */
    fun refresh() {
        nextTrail = null
        prevTrail = null
        reviewSetsData.value = emptyList()
        fetchReviewSets(prevTrail, nextTrail) { data ->
            nextTrail = data.nextTrail
            prevTrail = data.prevTrail
            if (data.list.isNotEmpty()) {
                // If there is no next page and some set has state 1, a sentinel set with state -2
                // is appended. The method then returns early, which skips the index and countdown
                // steps.
                if (nextTrail?.isEmpty() == true) {
                    val hasUnderReviewSet = data.list.any {
                        it.state == 1
                    }
                    if (hasUnderReviewSet) {
                        reviewSetsData.value =
                            data.list + ReviewSet("", emptyList(), -2, null, null)
                        return@fetchReviewSets
                    }
                }
                reviewSetsData.value = data.list
                val position = data.list.indexOfFirst {
                    it.state == 2
                }.coerceAtLeast(0)
                viewModelScope.launch {
                    delay(50)
                    updateCurrentIndex(position)
                    delay(200)
                    withContext(AppDispatchers.getUnconfinedContext()) {
                        if (reviewStarted) {
                            MMKV.defaultMMKV().encode("show_start_review", true)
                            startReviewState.value = reviewStarted
                        }
                    }
                }
                val reviewSet = data.list[position]
                reviewSet.lockedTill?.let { lockedTill ->
                    if (lockedTill != 0 && lockedTill * 1000L > System.currentTimeMillis()) {
                        val second = lockedTill - System.currentTimeMillis() / 1000
                        updateCountdown(second)
                        startCountdown()
                    }
                }
            } else {
                // An empty result shows a single placeholder set with state -1.
                reviewSetsData.value =
                    listOf(ReviewSet("", emptyList(), -1, null, null))
            }
        }
    }

    /**
     * onSuccess runs only when the response has data. Before the callback, wordsAcquiredState is
     * updated and each item's allSize is set to wordsPerSet.
     */
    fun fetchReviewSets(
        prevTrail: String?,
        nextTrail: String?,
        onSuccess: (ReviewSetList) -> Unit
    ) {
        launchNetRequest({
            repository.requestWithToken(studyLangFlow.value, prevTrail, nextTrail)
        }, {
            it.data?.let { data ->
                wordsAcquiredState.value = data.wordsAcquired
                data.list.forEach { item ->
                    item.allSize = data.wordsPerSet
                }
                onSuccess(data)
            }
        })
    }

    /**
     * Opens the answer page for the current study language.
     */
    fun openLanguagePage(context: Context, data: ReviewSet) {
        PageUtils.openAnswerQuestions(context, studyLangFlow.value, null)
    }

    private val _countdownSeconds = MutableStateFlow(0L)
    val countdownSeconds: StateFlow<Long> = _countdownSeconds
    private var countdownJob: Job? = null

    /**
     * Any earlier countdown job is cancelled first, so only one ticker runs. The flow starts from
     * the current _countdownSeconds and counts down once per second. takeWhile stops before 0 is
     * emitted. Starting from 3, it emits 3, 2 and 1, and refresh runs at 1.
     */
    fun startCountdown() {
        countdownJob?.cancel()
        val countdownFlow = flow {
            var seconds = _countdownSeconds.value
            while (true) {
                emit(seconds)
                delay(1000) // 每秒递减
                seconds--
            }
        }.takeWhile { it > 0 } // 倒计时开始前排除小于0的情况
        countdownJob = viewModelScope.launch {
            countdownFlow.collect { second ->
                updateCountdown(second)
                if (second == 1L) {
                    // 结束刷新列表
                    refresh()
                }
            }
        }
    }

    private val currentIndex = MutableStateFlow(0)  // StateFlow 存储索引
    val currentIndexState: StateFlow<Int> = currentIndex

    /**
     * Holds the most recent PagingSource so that invalidatePagingSource can reach it.
     */
    private val _pagingSourceFlow = MutableStateFlow<WorkRankerPagingSource?>(null)
    private val pagingSourceState: StateFlow<WorkRankerPagingSource?> = _pagingSourceFlow

    /**
     * flatMapLatest drops the previous Pager when the language changes. The factory runs again on
     * each invalidation, and every new source is stored in _pagingSourceFlow.
     */
    val pagingDataFlow: Flow<PagingData<WordRanking>> = studyLangFlow.flatMapLatest { studyLangId ->
        Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                // 当 studyLangFlow 发生变化时，重新创建 PagingSource
                WorkRankerPagingSource(studyLangId, repository).also {
                    _pagingSourceFlow.value = it
                }
            }
        ).flow.cachedIn(viewModelScope)
    }

    private val tag = "VocabFragmentViewModel"


    /**
     * The value is only assigned when the index actually changes.
     */
    fun updateCurrentIndex(newIndex: Int) {
        if (newIndex != currentIndex.value)
            currentIndex.value = newIndex  // 更新 StateFlow 的值
    }

    fun updateStudyLangs(newList: ArrayList<String>) {
        studyLangsData.value = newList
    }

    fun markReviewStarted(started: Boolean) {
        reviewStarted = started
    }

    fun updateCountdown(left: Long) {
        _countdownSeconds.value = left
    }

    fun showHelp(context: Context) {
        AppWebNavigator.openVocabReview(context)
    }

    /**
     * Reaching index 0 loads the previous page. Reaching an index equal to the list size, one past
     * the last item, loads the next page. A null list maps to -1, so no index matches it.
     * Collecting a StateFlow does not complete, so this runs until mScope is cancelled.
     */
    fun observeCurrentPageChanges() {
        // 在 mScope 中启动协程
        mScope.launch {
            currentIndex.collect {
                if (it == 0) {
                    loadPrevPage()
                } else if (it == reviewSetsData.value?.size ?: -1) {
                    loadNextPage()
                }
            }
        }
    }

    /**
     * After invalidation, the Pager calls the factory again, which creates and stores a new
     * source.
     */
    fun invalidatePagingSource() {
        pagingSourceState.value?.invalidate()  // 刷新 PagingSource
    }

}
