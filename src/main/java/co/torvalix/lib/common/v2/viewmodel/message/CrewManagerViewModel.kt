/*
 * Backs a crew management screen: it pages a crew list and a history list from CrewApiClient,
 * exposes salary and the amICrew flag as LiveData, and sends accept and exile requests. Each
 * Pager's factory stores the new PagingSource in a lateinit field so the invalidate methods can
 * reach the current source. Paging cursors live in crewTrail and historyTrail, not in load keys.
 * Each load reads its trail and then overwrites it with the server's next value. Call setUserInfo
 * before collecting the flows, since every load sends its lang and userHash.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.bean.message.HistoryItem
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.CrewApiClient
import unnamed.ChunkedLogger
import unnamed.ToastUtils

class CrewManagerViewModel(private val mCrewRepository: CrewApiClient) : BaseNetViewModel() {

    private val TAG = "CrewManagerViewModel"

    private var lang: String = ""

    private var userHash: String = ""

    private val _salary = MutableLiveData<Int>()
    val salary: LiveData<Int>
        get() = _salary

    private val _amICrew = MutableLiveData<Int>()
    val amICrew: LiveData<Int>
        get() = _amICrew

    /**
     * Cursor for the next crew page; clearing it restarts from the first page.
     */
    var crewTrail = ""

    // 保存数据源，以便刷新时 invalidate
    val crewFlow = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
            mDialogCrewListPagingDataSource = createCrewListPageDataSource()
            mDialogCrewListPagingDataSource
        }).flow.cachedIn(viewModelScope)

    /**
     * Assigned each time the Pager calls its factory, on first collection and after every
     * invalidate; until then it is uninitialized, hence the isInitialized check.
     */
    lateinit var mDialogCrewListPagingDataSource: PagingSource<String, Crew>

    val historyFlow = Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
        mDialogPagingHistoryDataSource = createHistoryResponseListPage()
        mDialogPagingHistoryDataSource
    }
    ).flow.cachedIn(viewModelScope)

    lateinit var mDialogPagingHistoryDataSource: PagingSource<String, HistoryItem>

    var historyTrail = ""

    /**
     * 历史
     */
    fun invalidateHistory() {
        // The cursor must be cleared before invalidating, or the new source would resume from the
        // last trail instead of the first page.
        historyTrail = ""
        if (::mDialogPagingHistoryDataSource.isInitialized)
            mDialogPagingHistoryDataSource.invalidate()
    }

    /**
     * 成员列表
     */
    fun invalidateCrewList() {
        crewTrail = ""
        if (::mDialogCrewListPagingDataSource.isInitialized)
            mDialogCrewListPagingDataSource.invalidate()
    }

    fun setUserInfo(userHash: String, lang: String) {
        this.lang = lang
        this.userHash = userHash
    }

    fun setAmICrew(crew: Int) {
        _amICrew.value = crew
    }

    /**
     * success runs only after a successful response; on failure the message is shown as a toast
     * and success is not called.
     */
    fun userCrewAccept(
        crew: String,
        accept: Int,
        success: () -> Unit
    ) {
        launchNetRequest(
            requestBlock = {
                mCrewRepository.acceptCrew(lang, crew, accept)
            },
            successBlock = {
                success()
            },
            errBlock = { msg, _ ->
                ToastUtils.show(msg)
            }
        )
    }

    fun userCrewExile(crew: Crew) {
        val crewHash = crew.user.hash
        // On success the crew list reloads from its first page through invalidateCrewList.
        launchNetRequest(
            requestBlock = {
                mCrewRepository.fetchCrewInfo(lang, crewHash)
            },
            successBlock = {
                invalidateCrewList()
            },
            errBlock = { msg, _ ->
                ToastUtils.show(msg)
            }
        )
    }

    private fun createCrewListPageDataSource() = object : PagingSource<String, Crew>() {

        override suspend fun load(params: LoadParams<String>): LoadResult<String, Crew> {
            return try {
                // The cursor comes from crewTrail, not params.key, so the key only signals that
                // another page is wanted.
                val response = mCrewRepository.fetchOrEmpty(
                    userHash,
                    lang,
                    crewTrail
                )
                if (isSuccess(response)) {
                    crewTrail = response.data?.nextTrail ?: ""
                    _salary.value = response.data?.salary ?: 0
                    // Every successful page also refreshes salary and amICrew, using 0 when the
                    // response lacks them.
                    setAmICrew(response.data?.amICrew ?: 0)
                    val nextKey = response.data?.list ?: arrayListOf()
                    // An empty next trail ends paging: nextTrail "" gives nextKey null, so no
                    // further load is requested.
                    LoadResult.Page(
                        data = nextKey,
                        prevKey = null,
                        nextKey = if (TextUtils.isEmpty(crewTrail)) null else crewTrail
                    )
                } else {
                    // A non-success response ends the list with an empty page rather than an
                    // error.
                    LoadResult.Page(
                        data = arrayListOf(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            } catch (e: Exception) {
                // crewTrail is untouched on failure, so a retry asks for the same page.
                LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<String, Crew>): String? {
            // Load ignores the key, so a refresh's starting page depends only on whether crewTrail
            // was cleared first.
            return null
        }
    }

    private fun createHistoryResponseListPage() = object : PagingSource<String, HistoryItem>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, HistoryItem> {
            return try {
                val response = mCrewRepository.fetchWithArgs(
                    lang,
                    historyTrail
                )
                if (isSuccess(response)) {
                    // Same cursor scheme as the crew source, driven by historyTrail.
                    historyTrail = response.data?.nextTrail ?: ""
                    val nextKey = response.data?.list ?: arrayListOf()
                    LoadResult.Page(
                        data = nextKey,
                        prevKey = null,//尾部加载更多不进行头部数据增长所以只用设为null
                        nextKey = if (TextUtils.isEmpty(historyTrail)) null else historyTrail
                    )

                } else {
                    LoadResult.Page(
                        data = arrayListOf(),
                        prevKey = null,
                        nextKey = null
                    )

                }

            } catch (e: Exception) {
                // Unlike the crew source, this one logs the failure before returning it.
                ChunkedLogger.error(TAG, "e ${e.message}")
                LoadResult.Error(e)
            }

        }

        override fun getRefreshKey(state: PagingState<String, HistoryItem>): String? {
            return null
        }
    }
}
