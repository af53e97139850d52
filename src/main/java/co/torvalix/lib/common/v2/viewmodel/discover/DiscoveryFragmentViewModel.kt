/*
 * Drives a three-tab discover screen, where each tab has a language filter list and a paged list,
 * and tabs 1 and 2 also show a summary fetched from the repository. A pager swipe (through
 * snapshotFlow) or a tab tap reaches updateTableIndex, which stores the index, invalidates that
 * tab's paging source and, for tabs 1 and 2, refetches the summary. The paging sources call back
 * into the fetch methods, which read currentLang at call time, so a filter takes effect by writing
 * the tab's language field and then invalidating. The host must call setActivity before the dialog
 * and event methods run; bindScope enables pager and list scrolling, and without it tab and
 * language changes still reload data but do not scroll.
 */
@file:OptIn(ExperimentalPagerApi::class)

package co.torvalix.lib.common.v2.viewmodel.discover

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.base.DiscoverCallList
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeInfo
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeList
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.bean.base.TorvalixCheckBox
import co.torvalix.lib.common.v2.bean.base.Langs
import co.torvalix.lib.common.v2.bean.base.Parton
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.paging3.DiscoverCallPagingSource
import co.torvalix.lib.common.v2.paging3.DiscoverContributePagingSource
import co.torvalix.lib.common.v2.paging3.DiscoverPatronPagingSource
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.DiscoveryRepository
import unnamed.replaceFirstMatch

/**
 * 发现页（Discover）ViewModel。
 *
 * 管理 Tab 切换、语言筛选列表、投稿/捐赠汇总信息以及三个分页列表。
 */
class DiscoveryFragmentViewModel(
    private val mRepository: DiscoveryRepository
) : BaseNetViewModel() {

    /**
     * Cut to at most 23 characters, the tag length limit that Android's Log enforces on older
     * releases.
     */
    private val TAG = this::class.java.simpleName.take(23)

    // ── Tab 状态 ──────────────────────────────────────────────────────────────

    /** Tab 索引对应的字符串资源 ID。 */
    private val tabTitlesState: MutableState<List<Int>> = mutableStateOf(
        listOf(
            R.string.discover_tab_captain,
            R.string.discover_tab_contributors,
            R.string.discover_tab_patrons
        )
    )

    /** 当前 Tab 索引（0=行动 1=投稿 2=捐赠）。 */
    private val tabIndexState: MutableState<Int> = mutableStateOf(0)

    /** 水平 Pager 状态，配合 [updateTableIndex] 双向同步。 */
    val pagerState = PagerState()

    // ── 语言筛选列表 ──────────────────────────────────────────────────────────

    val callLangs = mutableStateListOf<TorvalixCheckBox>()
    /**
     * Unlike callLangs, these two lists get no synthetic "all" entry, and init checks their first
     * server language.
     */
    val contributeLangs = mutableStateListOf<TorvalixCheckBox>()
    val patronLangs = mutableStateListOf<TorvalixCheckBox>()

    /**
     * Tab 0 starts unfiltered, and this same value becomes the key of the extra first entry that
     * init adds to callLangs.
     */
    private var callLang: String = "all"
    private var contributeLang: String = AppGlobals.userPre.nativeLang       // 默认取用户 nativeLang
    private var patronLang: String = AppGlobals.userPre.nativeLang           // 默认取用户 nativeLang
    // 当前语言根据 Tab 动态返回
    val currentLang: String get() = when (tabIndexState.value) {
        0 -> callLang
        1 -> contributeLang
        else -> patronLang
    }

    // ── LazyList 滚动状态 ─────────────────────────────────────────────────────

    val callListState = androidx.compose.foundation.lazy.LazyListState()
    val contributeListState = androidx.compose.foundation.lazy.LazyListState()
    val patronListState = androidx.compose.foundation.lazy.LazyListState()

    // ── 汇总信息 ──────────────────────────────────────────────────────────────

    /** 投稿汇总信息。 */
    val contributeInfoState = MutableStateFlow<DiscoverContributeInfo?>(null)
    /** 捐赠汇总信息。 */
    val patronInfoState = MutableStateFlow<Parton?>(null)

    // ── 刷新状态 ──────────────────────────────────────────────────────────────
    private val mutableLoading = MutableStateFlow(false)
    /**
     * Read-only view for the UI; only refreshCurrentTab writes the underlying flow.
     */
    val loading = mutableLoading.asStateFlow()

    /**
     * The factory runs again after every invalidation and stores each new source in the lateinit
     * field, so invalidateCallPaging always reaches the live one. Because of lazy, no source
     * exists until the flow is first read. cachedIn keeps loaded pages in viewModelScope across
     * collectors.
     */
    val discoverCallPagingSourceListPager: Flow<PagingData<DiscoverCallList>> by lazy {
        Pager(PagingConfig(pageSize = 16)) {
            discoverCallPagingSource = DiscoverCallPagingSource(this@DiscoveryFragmentViewModel)
            discoverCallPagingSource
        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Same pattern as the call pager, with page size 16; invalidateContributePaging targets the
     * source stored here.
     */
    val discoverContributePagingSourceListPager: Flow<PagingData<DiscoverContributeList>> by lazy {
        Pager(PagingConfig(pageSize = 16)) {
            discoverContributePagingSource = DiscoverContributePagingSource(this@DiscoveryFragmentViewModel)
            discoverContributePagingSource

        }.flow.cachedIn(viewModelScope)
    }

    /**
     * Same pattern again for the patron tab, feeding invalidatePatronPaging.
     */
    val discoverPatronPagingSourceListPager: Flow<PagingData<DiscoverPatronList>> by lazy {
        Pager(PagingConfig(pageSize = 16)) {
            discoverPatronPagingSource = DiscoverPatronPagingSource(this@DiscoveryFragmentViewModel)
            discoverPatronPagingSource

        }.flow.cachedIn(viewModelScope)
    }

    /**
     * The paging source supplies the key; the language comes from currentLang, so it follows the
     * tab that is active when the page loads.
     */
    suspend fun fetchCallList(pagingKey: String?) =
        mRepository.getCallList(currentLang, pagingKey)

    suspend fun fetchContributeList(pagingKey: String?) =
        mRepository.getContributeList(currentLang, pagingKey)

    suspend fun fetchPatronList(pagingKey: String?) =
        mRepository.getPatronList(currentLang, pagingKey)


    /**
     * Each language list is requested once; getLangsList returns early for a list that already has
     * entries.
     */
    init {
        val context = AppGlobals.gContext
        getLangsList(0) { langs ->
            callLangs.clear()
            // The "all" entry starts checked and sits ahead of the server languages, which all
            // start unchecked.
            callLangs.add(
                TorvalixCheckBox(
                    context.getString(R.string.ui_all),
                    true,
                    callLang
                )
            )
            for (lang in langs.langs) {
                callLangs.add(
                    TorvalixCheckBox(
                        DataAss.getStringLangName(context, lang),
                        false,
                        lang
                    )
                )
            }
        }
        getLangsList(1) { langs ->
            contributeLangs.clear()
            // The first server language is the checked one, e.g. [en, ja] gives en checked and ja
            // unchecked.
            langs.langs.forEachIndexed { index, lang ->
                contributeLangs.add(TorvalixCheckBox(
                    DataAss.getStringLangName(context, lang),
                    index == 0,
                    lang
                ))
            }
        }
        getLangsList(2) { langs ->
            patronLangs.clear()
            langs.langs.forEachIndexed { index, lang ->
                patronLangs.add(TorvalixCheckBox(
                    DataAss.getStringLangName(context, lang),
                    index == 0,
                    lang
                ))
            }
        }

        // 当左右滑动 pager 导致 page 变化时，同步 tabIndex 状态
        viewModelScope.launch {
            // snapshotFlow emits the current page at once and again on each change, so
            // updateTableIndex(0) runs at startup. A tab tap reaches updateTableIndex directly and
            // then again when the animated scroll changes currentPage.
            androidx.compose.runtime.snapshotFlow { pagerState.currentPage }
                .collect { page -> updateTableIndex(page) }
        }
    }

    /**
     * Types other than 0 and 1 are treated as the patron list. onSuccess runs only when the
     * response carries non-null data, and the caller fills the list itself.
     */
    fun getLangsList(type: Int, onSuccess: (Langs) -> Unit) {
        when (type) {
            0 -> {
                if (callLangs.isNotEmpty()) return
            }

            1 -> {
                if (contributeLangs.isNotEmpty()) return
            }

            else -> {
                if (patronLangs.isNotEmpty()) return
            }
        }
        // 避免重复拉取语言列表
        launchNetRequest(
            {
                when (type) {
                    0 -> mRepository.getCallLangs()
                    1 -> mRepository.getContributeLangs()
                    else -> mRepository.getPatronLangs()
                }
            },
            { wrapper ->
                wrapper.data?.let(onSuccess)
            }
        )
    }

    /**
     * Backed by Compose state, so composables that read it recompose when the tab changes.
     */
    val tabIndex: Int
        get() = tabIndexState.value

    /**
     * String resource IDs in tab order: captain, contributors, patrons.
     */
    val tabTitles: List<Int>
        get() = tabTitlesState.value


    /**
     * Read by onContributeInfoClick, openParton and onMessageEvent; calling them before
     * setActivity throws UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: FragmentActivity
    /**
     * Callers check isInitialized first, so an unbound scope only skips scrolling.
     */
    lateinit var mScope: CoroutineScope

    /**
     * 注入宿主 Activity
     */
    fun setActivity(requireActivity: FragmentActivity) {
        this.mActivity = requireActivity
    }

    /**
     * 绑定协作域，用于处理列表滚动等动作
     */
    fun bindScope(scope: CoroutineScope) {
        mScope = scope
    }

    /**
     * Returns silently if the contribute summary or its patron part is null. When the dialog
     * callback runs on the contribute tab, currentLang is contributeLang, so the patron tab opens
     * filtered to that same language.
     */
    fun onContributeInfoClick() {
        val contributeInfo = contributeInfoState.value ?: return
        val partonInfo = contributeInfo.patron ?: return
        val partonStr = partonInfo.potThisTerm
        val donateTotal = partonInfo.potTotal

        BottomDialogUtils.showPatronsDialog(mActivity as BaseRootActivity,
            partonStr, donateTotal) {
            changeToPartonTable(currentLang)
        }
    }

    /**
     * 处理切换到捐赠/投稿子 Tab 的事件
     */
    fun onMessageEvent(event: EventBusMessage) {
        // Only these two channels are handled. Each one fetches its language list first if the
        // list is empty, then jumps to that tab's first language; other channels are ignored.
        when (event.channel) {
            "SUB_TAB_DISCOVER_PRESENT" -> {
                if (patronLangs.isEmpty()) {
                    getLangsList(2) { langs ->
                        patronLangs.clear()
                        langs.langs.forEachIndexed { idx, lang ->
                            patronLangs.add(
                                TorvalixCheckBox(
                                    DataAss.getStringLangName(mActivity, lang),
                                    idx == 0,
                                    lang
                                )
                            )
                        }
                        // Runs only after the list has been filled, so goPartonLangs has an entry
                        // at index 0.
                        goPartonLangs()
                    }
                } else {
                    goPartonLangs()
                }
            }

            "SUB_TAB_DISCOVER_CONTRIBUTE" -> {
                if (contributeLangs.isEmpty()) {
                    getLangsList(1) { langs ->
                        contributeLangs.clear()
                        langs.langs.forEachIndexed { idx, lang ->
                            contributeLangs.add(
                                TorvalixCheckBox(
                                    DataAss.getStringLangName(mActivity, lang),
                                    idx == 0,
                                    lang
                                )
                            )
                        }
                        goContributeLangs()
                    }
                } else {
                    goContributeLangs()
                }
            }
        }
    }

    /**
     * Switches data first (refresh and summary), then animates the pager only when a scope has
     * been bound.
     */
    fun onTableClick(i: Int) {
        updateTableIndex(i)
        //联动Pager
        if (this::mScope.isInitialized) {
            mScope.launch {
                pagerState.animateScrollToPage(i)
            }
        }
    }

    /**
     * The reward dialog gets the current language as its contribute language. Its callback reloads
     * the current tab's list and refetches the patron summary.
     */
    fun openParton() {
        val localPresentActionData = LocalPresentActionData(11, null)
        localPresentActionData.contributeLang = currentLang
        BottomDialogUtils.showReward(mActivity as BaseRootActivity, localPresentActionData, {
            refreshCurrentTab()
            discoverPatronInfo { partonInfoData ->
                patronInfoState.value = partonInfoData
            }
        })
    }

    // ── 分页 Key ──────────────────────────────────────────────────────────────
    var callPagingKey: String? = null
    var contributePagingKey: String? = null
    var patronPagingKey: String? = null

    /**
     * Assigned by the Pager factories and replaced on every invalidation; they stay uninitialized
     * until the matching pager flow is first read.
     */
    lateinit var discoverCallPagingSource: DiscoverCallPagingSource
    lateinit var discoverContributePagingSource: DiscoverContributePagingSource
    lateinit var discoverPatronPagingSource: DiscoverPatronPagingSource

    /**
     * Does nothing until the factory has created a source. Otherwise it clears the key, and
     * invalidate() makes the Pager build a fresh source through the factory.
     */
    fun invalidateCallPaging() {
        if (this::discoverCallPagingSource.isInitialized) {
            callPagingKey = null
            discoverCallPagingSource.invalidate()
        }
    }

    fun invalidateContributePaging() {
        if (this::discoverContributePagingSource.isInitialized) {
            contributePagingKey = null
            discoverContributePagingSource.invalidate()
        }
    }

    fun invalidatePatronPaging() {
        if (this::discoverPatronPagingSource.isInitialized) {
            patronPagingKey = null
            discoverPatronPagingSource.invalidate()
        }
    }

    /**
     * Only indexes 0 to 2 invalidate anything; the loading flag is set true before the switch and
     * false after it.
     */
    fun refreshCurrentTab() {
        mutableLoading.value = true
        when (tabIndexState.value) {
            0 -> invalidateCallPaging()
            1 -> invalidateContributePaging()
            2 -> invalidatePatronPaging()
        }
        mutableLoading.value = false
    }

    /**
     * Only writes the state, with no refresh, summary fetch or pager scroll.
     */
    fun setTabIndex(i: Int) {
        tabIndexState.value = i
    }

    /**
     * onTableClick must run first, because checkLang picks the language field from tabIndexState.
     * Example: the list is [en, ja, ko] with en checked and the argument is "ja". en is unchecked,
     * ja is checked, the index is 1, and checkLang sets contributeLang to "ja", refreshes and
     * scrolls to item 1. For a key that is not in the list, nothing ends up checked and the index
     * is -1.
     */
    fun changeToContributeTable(currentLang: String) {
        onTableClick(1)
        val torvalixCheckBox = TorvalixCheckBox(
            DataAss.getStringLangName(
                AppGlobals.gContext,
                currentLang
            ), true, currentLang
        )
        // 先取消旧的选中项，再选中当前语言
        contributeLangs.replaceFirstMatch({ it.isChecked }, { it.copy(isChecked = false) })
        contributeLangs.replaceFirstMatch(
            { it.originKey == currentLang },
            { it.copy(isChecked = true) }
        )
        val isCheck = contributeLangs.map { it.originKey }.indexOf(currentLang)
        checkLang(torvalixCheckBox, isCheck)
    }


    /**
     * Same sequence as changeToContributeTable, but for tab 2 and patronLangs.
     */
    fun changeToPartonTable(currentLang: String) {
        onTableClick(2)
        val torvalixCheckBox = TorvalixCheckBox(
            DataAss.getStringLangName(
                AppGlobals.gContext,
                currentLang
            ), true, currentLang
        )
        patronLangs.replaceFirstMatch({ it.isChecked }, { it.copy(isChecked = false) })
        patronLangs.replaceFirstMatch(
            { it.originKey == currentLang },
            { it.copy(isChecked = true) }
        )
        val isCheck = patronLangs.map { it.originKey }.indexOf(currentLang)
        checkLang(torvalixCheckBox, isCheck)
    }

    /**
     * 切换当前 Tab 并刷新其分页数据；
     * 进入投稿/捐赠 Tab 时拉取对应的汇总信息。
     */
    fun updateTableIndex(index: Int) {
        // The index must be stored before refreshCurrentTab, which picks the source to invalidate
        // from it.
        setTabIndex(index)
        refreshCurrentTab()
        // Summaries exist only for tabs 1 and 2; tab 0 only reloads its list.
        if (index == 1) discoverContributeInfo { contributeInfoData -> contributeInfoState.value = contributeInfoData }
        if (index == 2) discoverPatronInfo { partonInfoData -> patronInfoState.value = partonInfoData }
    }

    /**
     * 切换语言筛选后，刷新分页数据并滚动到该选项。
     *
     * @param torvalixCheckBox 被点击的语言选项
     * @param position      该选项的列表下标
     */
    fun checkLang(torvalixCheckBox: TorvalixCheckBox, position: Int) {
        // The branch follows the current tab, so the caller must switch tabs before passing an
        // option from another tab's list.
        when (tabIndexState.value) {
            0 -> callLang = torvalixCheckBox.originKey
            1 -> {
                // 拉取汇总信息
                discoverContributeInfo { contributeInfoData ->
                    contributeInfoState.value = contributeInfoData
                }
                contributeLang = torvalixCheckBox.originKey
            }

            else -> {
                discoverPatronInfo { partonInfoData -> patronInfoState.value = partonInfoData }
                patronLang = torvalixCheckBox.originKey
            }
        }

        // Runs after the language field is written, so the new source's first fetch reads the new
        // language.
        refreshCurrentTab()
        //滚动到所选语言的位置
        if (this::mScope.isInitialized) {
            mScope.launch {
                val targetState = when (tabIndexState.value) {
                    0 -> callListState
                    1 -> contributeListState
                    else -> patronListState
                }
                // A position of -1, meaning the language was not found, skips the scroll while the
                // data still refreshes.
                if (position >= 0) {
                    targetState.scrollToItem(position)
                }
            }
        }
    }

    // ── 网络请求 ──────────────────────────────────────────────────────────────

    /** 拉取投稿汇总信息，通过 [onSuccess] 回调结果。 */
    fun discoverContributeInfo(onSuccess: (DiscoverContributeInfo) -> Unit) {
        // The language is read when the request lambda runs, and the callback fires only for
        // non-null data.
        launchNetRequest(
           { mRepository.getContributeInfo(currentLang)},
            { contributeInfoData -> contributeInfoData.data?.let(onSuccess) }
        )
    }

    /** 拉取捐赠汇总信息，通过 [onSuccess] 回调结果。 */
    fun discoverPatronInfo(onSuccess: (Parton) -> Unit) {
        // Same contract as discoverContributeInfo, but for the patron summary.
        launchNetRequest(
            { mRepository.getPatronInfo(currentLang) },
            { data -> data.data?.let(onSuccess) }
        )

    }

    /**
     * Read-only access to the private tab 0 language.
     */
    fun getCallLang() = callLang

    private fun goContributeLangs() {
        // Runs 500 ms later on viewModelScope. It needs at least one entry in contributeLangs,
        // because indexing an empty list throws.
        viewModelScope.launch {
            delay(500)
            changeToContributeTable(contributeLangs[0].originKey)
        }
    }

    private fun goPartonLangs() {
        // Runs 500 ms later on viewModelScope. It needs at least one entry in patronLangs, because
        // indexing an empty list throws.
        viewModelScope.launch {
            delay(500)
            changeToPartonTable(patronLangs[0].originKey)
        }
    }
}
