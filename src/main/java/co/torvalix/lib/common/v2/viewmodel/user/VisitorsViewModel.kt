/*
 * Holds the Compose state and paged lists behind a visitors screen with two tabs: visitors to the
 * user, and users the user has visited. Each list comes from its own Pager, whose factory builds a
 * cursor-based PagingSource and stores it in a field. Each source keeps its position in a mutable
 * string cursor field rather than in the Paging key, so clearing that cursor must come before
 * invalidation to restart from the first page. VIP level and new-visitor count are plain state
 * updated by setters or network callbacks.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.user.VisitorListItem
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.Logger2
import unnamed.VisitorRepository

/**
 * VisitorsViewModel - 访客页 ViewModel
 *
 * 功能:
 * - 我的访客列表 (Tab 0)
 * - 我来过的列表 (Tab 1)
 * - VIP 状态
 * - 隐身设置
 * - 新访客计数
 */
class VisitorsViewModel(
    private val repository: VisitorRepository
) : BaseNetViewModel() {

    /**
     * Log tag used by both paging sources when a load throws.
     */
    private val tag = "VisitorsViewModel"

    // ==================== State ====================

    /** Tab 选中索引 */
    private val selectedTab = mutableStateOf(0)
    fun getSelectedTab(): Int = selectedTab.value
    fun setSelectedTab(index: Int) {
        selectedTab.value = index
    }

    /** Tab 标题 (0=我的访客, 1=我来过的) */
    private val tabTitles = mutableStateOf(listOf(
        R.string.visitors_tab_visitors,
        R.string.visitors_tab_visited
    ))
    /**
     * Returns string resource ids whose list position matches the tab index used by selectTab.
     */
    fun getTabTitles(): List<Int> = tabTitles.value

    /** 是否正在加载 */
    private val isLoading = mutableStateOf(false)

    /** VIP 等级 */
    private val vipLevel = mutableStateOf(0)
    /**
     * Hands out the MutableState itself so Compose can observe it; writes made through it skip the
     * AppGlobals copy that setVipLevel also updates.
     */
    fun getVipState(): MutableState<Int> = vipLevel

    /** 新访客计数 */
    private val newCount = mutableStateOf(0)
    fun getNewCount(): Int = newCount.value
    fun setNewCount(count: Int) {
        newCount.value = count
    }

    // ==================== 分页数据 ====================

    /** 我的访客分页 */
    private lateinit var myVisitorsSource: PagingSource<String, VisitorListItem>
    /**
     * Cursor for the next visitors request; empty means the first page, and load reads it instead
     * of params.key.
     */
    private var myNextTrail = ""

    val myVisitorsFlow: Flow<PagingData<VisitorListItem>> = Pager(
        PagingConfig(pageSize = 10)
    ) {
        // Runs for every new paging generation, so the field always points at the latest source,
        // which invalidateMyVisitors relies on.
        createMyVisitorsListPage().also { myVisitorsSource = it }
    }.flow.cachedIn(viewModelScope)

    /** 我来过的分页 */
    private lateinit var iVisitorDataSource: PagingSource<String, VisitorListItem>
    private var iNextTrail = ""

    val iVisitorsFlow: Flow<PagingData<VisitorListItem>> = Pager(
        PagingConfig(pageSize = 10)
    ) {
        createIVisitorListPage().also { iVisitorDataSource = it }
    }.flow.cachedIn(viewModelScope)

    // ==================== Actions ====================

    /**
     * 切换 Tab
     */
    fun selectTab(index: Int) {
        setSelectedTab(index)
        val map = mutableMapOf<String, Int>()
        // Index 0 is tracked as my_visitors; every other index, including out-of-range ones,
        // counts as i_visitors.
        if (selectedTab.value == 0) {
            map["my_visitors"] = 1
        } else {
            map["i_visitors"] = 1
        }
        AppEventUtils.track("user_visitors", map)
    }

    /**
     * 更新 VIP 等级
     */
    fun setVipLevel(level: Int) {
        vipLevel.value = level
        // Persists the level to the user preferences as well as the observable state.
        AppGlobals.userPre.vip = level
    }

    /**
     * 检查新访客
     */
    fun checkNew() {
        // Only a response with non-null data changes the count; a null data body leaves the
        // previous count unchanged.
        launchNetRequest(
            requestBlock = { repository.checkNew() },
            successBlock = { result ->
                result.data?.let { data ->
                    updateNewCount(data.new)
                }
            }
        )
    }

    // ==================== 分页数据源 ====================

    /**
     * 创建 "我的访客" 列表数据源
     */
    private fun createMyVisitorsListPage(): PagingSource<String, VisitorListItem> {
        return object : PagingSource<String, VisitorListItem>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, VisitorListItem> {
                return try {
                    // The empty filter selects the user's own visitors; the cursor comes from the
                    // field, so the load ignores params.key.
                    val response = repository.getVisitorList(myNextTrail, "")
                    if (isSuccess(response)) {
                        // A missing data body or nextTrail becomes empty, which sets nextKey to
                        // null and stops further loads.
                        myNextTrail = response.data?.nextTrail ?: ""
                        val list = response.data?.list ?: ArrayList()
                        // For example, nextTrail "x" becomes both the stored cursor and nextKey,
                        // so Paging asks for another page, which then reads "x" from the field.
                        LoadResult.Page(
                            data = list,
                            prevKey = null,
                            nextKey = if (TextUtils.isEmpty(myNextTrail)) null else myNextTrail
                        )
                    } else {
                        // A failed status yields an empty final page instead of an error, so
                        // Paging shows no retry state.
                        LoadResult.Page(arrayListOf(), null, null)
                    }
                } catch (e: Exception) {
                    Logger2.error(tag, "e.message ${e.message}")
                    // The cursor is left unchanged, so a retry requests the same page again.
                    LoadResult.Error(e)
                }
            }

            /**
             * Null makes a refresh start from the initial key, but the page fetched still depends
             * on the cursor field.
             */
            override fun getRefreshKey(state: PagingState<String, VisitorListItem>): String? = null
        }
    }

    /**
     * 创建 "我来过的" 列表数据源
     */
    private fun createIVisitorListPage(): PagingSource<String, VisitorListItem> {
        return object : PagingSource<String, VisitorListItem>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, VisitorListItem> {
                return try {
                    // The "visited" filter selects the users this user has visited, with its own
                    // separate cursor.
                    val response = repository.getVisitorList(iNextTrail, "visited")
                    if (isSuccess(response)) {
                        iNextTrail = response.data?.nextTrail ?: ""
                        val list = response.data?.list ?: ArrayList()
                        LoadResult.Page(
                            data = list,
                            prevKey = null,
                            nextKey = if (TextUtils.isEmpty(iNextTrail)) null else iNextTrail
                        )
                    } else {
                        LoadResult.Page(arrayListOf(), null, null)
                    }
                } catch (e: Exception) {
                    Logger2.error(tag, "e.message ${e.message}")
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, VisitorListItem>): String? = null
        }
    }

    /**
     * 设置新访客计数
     */
    fun updateNewCount(count: Int) {
        setNewCount(count)
    }

    /**
     * 刷新我的访客列表
     */
    fun invalidateMyVisitors() {
        // Guards against reading the lateinit source before the Pager has created one; the cursor
        // is reset first so the replacement source loads page one.
        if (::myVisitorsSource.isInitialized) {
            myNextTrail = ""
            myVisitorsSource.invalidate()
        }
    }

    /**
     * 隐身/显示访问记录
     */
    fun hideMyVisit(opponentHash: String, hide: Int) {
        // No success handler is given, so the response is not read here.
        launchNetRequest(
            requestBlock = { repository.hideMyVisit(opponentHash, hide) }
        )
    }
}
