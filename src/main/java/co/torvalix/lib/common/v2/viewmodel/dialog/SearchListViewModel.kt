/*
 * Exposes three cached paging streams, for user, dialog and topic search results, each drawing
 * pages from the repository with the key and trail held in one shared SearchListSkipData.
 * setSearchData must be called before any stream is collected, because every load reads that
 * field. The first load made by any of the three sources uses defaultNextTrail and clears
 * firstRequestFlag, so the other sources then start from an empty trail. Later loads pass the
 * Paging key, which is the previous page's next trail, and processResponseLoad turns each response
 * into a page.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogNetData
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.bean.dialog.SearchTopicListResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.SearchRepository

class SearchListViewModel(private val mRepository: SearchRepository) : BaseNetViewModel() {


    /**
     * Reading this before setSearchData throws inside load, where the catch turns it into
     * LoadResult.Error rather than a crash.
     */
    private lateinit var mSearchData: SearchListSkipData


    fun setSearchData(searchData: SearchListSkipData) {
        mSearchData = searchData
    }

    // 用户数据源
    val userListFlow = Pager(PagingConfig(pageSize = 10)) {
        // The factory runs again on every refresh or invalidation, because Paging needs a new
        // PagingSource each time.
        createUserPageDataSource()
    }.flow.cachedIn(viewModelScope)


    private fun createUserPageDataSource(): PagingSource<String, UserInfoNetResponse> {
        return object : PagingSource<String, UserInfoNetResponse>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, UserInfoNetResponse> {
                // searchData.defaultNextTrail when firstRequestFlag
                return try {
                    // Only on the first request is params.key ignored in favour of the preset
                    // trail; clearing the flag here makes every later load, including refreshes,
                    // use the key instead.
                    if (mSearchData.firstRequestFlag) {
                        mSearchData.firstRequestFlag = false
                        mRepository.searchUser(
                            mSearchData.searchKey, mSearchData.defaultNextTrail,
                        )
                    } else {
                        mSearchData.firstRequestFlag = false
                        // On a refresh the key is null, so an empty trail is sent; on an append
                        // the key is the trail returned by the previous page, for example "abc".
                        mRepository.searchUser(
                            mSearchData.searchKey, params.key ?: ""
                        )
                    }.processResponseLoad()
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, UserInfoNetResponse>): String? {
                // A null refresh key makes a refresh load with key null, which restarts from an
                // empty trail rather than the preset one.
                return null
            }
        }
    }


    // 对话框数据源
    val dialogListFlow = Pager(PagingConfig(pageSize = 10)) {
        createDialogPageDataSource()
    }.flow.cachedIn(viewModelScope)


    /**
     * Shares mSearchData and its flag with the other two streams, so whichever source loads first
     * consumes defaultNextTrail.
     */
    val topicListFlow = Pager(PagingConfig(pageSize = 10)) {
        createTopicPageDataSource()
    }.flow.cachedIn(viewModelScope)


    private fun createTopicPageDataSource(): PagingSource<String, SearchTopicListResponse> {
        return object : PagingSource<String, SearchTopicListResponse>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, SearchTopicListResponse> {
                return try {
                    if (mSearchData.firstRequestFlag) {
                        mSearchData.firstRequestFlag = false
                        mRepository.searchTopic(
                            mSearchData.searchKey, mSearchData.defaultNextTrail,
                        )
                    } else {
                        mSearchData.firstRequestFlag = false
                        mRepository.searchTopic(
                            mSearchData.searchKey, params.key ?: ""
                        )
                    }.processResponseLoad()
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, SearchTopicListResponse>): String? {
                return null
            }
        }
    }

    private fun createDialogPageDataSource(): PagingSource<String, SearchDialogNetData> {
        return object : PagingSource<String, SearchDialogNetData>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, SearchDialogNetData> {
                return try {
                    // Same trail selection as the user source, with searchLang passed as an extra
                    // filter.
                    if (mSearchData.firstRequestFlag) {
                        mSearchData.firstRequestFlag = false


                        mRepository.searchDialog(
                            mSearchData.searchKey,
                            mSearchData.searchLang,
                            mSearchData.defaultNextTrail,
                        )
                    } else {
                        mSearchData.firstRequestFlag = false
                        mRepository.searchDialog(
                            mSearchData.searchKey,
                            mSearchData.searchLang,
                            params.key ?: "",
                        )
                    }.processResponseLoad()
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, SearchDialogNetData>): String? {
                return null
            }
        }
    }


    // Turns a list response into a page; an empty next trail ends paging
    private fun <T : Any> NetListDataResponse<T>.processResponseLoad(): PagingSource.LoadResult<String, T> {
        // Success is decided by isSuccess from the base view model, not by whether data is
        // present.
        if (isSuccess(this)) {
            val nextTrail = data?.nextTrail ?: ""
            // prevKey is always null, so paging only moves forward; a null or empty nextTrail
            // becomes a null nextKey and stops appends, while a missing list gives an empty page.
            return PagingSource.LoadResult.Page(
                data?.list ?: ArrayList(),
                null,
                if (TextUtils.isEmpty(nextTrail)) null else nextTrail
            )
        }
        // A response that fails isSuccess yields an empty final page, not an error, so paging
        // stops without a retry.
        return PagingSource.LoadResult.Page(ArrayList(), null, null)
    }

}
