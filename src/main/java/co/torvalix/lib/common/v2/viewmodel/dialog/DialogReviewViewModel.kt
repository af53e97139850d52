/*
 * Provides two paged lists of DialogReviewNetData for the dialog review screens. The waiting list
 * asks the repository with argument 0 and the checking list with argument 1, and both flows are
 * cached in viewModelScope. Each Pager's factory builds a new PagingSource and stores it in a
 * field, so invalidateDataSources can invalidate whichever sources are live; the Pager then calls
 * the factory again and reloads. Each source returns the whole repository result as one page. A
 * failed response publishes its error text through errorMessages and yields an empty page, while a
 * thrown exception becomes a LoadResult.Error.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.dialog.DialogReviewNetData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.DialogReviewRepository

// 使用 Android 的分页库
class DialogReviewViewModel(mRepository: DialogReviewRepository) : BaseNetViewModel() {

    private val repository = mRepository
    /**
     * Holds the source most recently built by the waiting list's factory. It stays null until that
     * flow is first collected, and each invalidation replaces it.
     */
    private var waitPagingSource: PagingSource<String, DialogReviewNetData>? = null
    private var checkPagingSource: PagingSource<String, DialogReviewNetData>? = null
    /**
     * Both sources write to this single LiveData, so the last non-empty error from either list
     * overwrites any earlier one.
     */
    private val errorMessageData = MutableLiveData<String?>()

    // 公开不可变的服务端错误消息
    val errorMessages: LiveData<String?> = errorMessageData



    // 获取待审核的分页对话列表数据流
    val waitListPagingData: Flow<PagingData<DialogReviewNetData>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            val dataSource = createReviewWaitPageDataSource()
            waitPagingSource = dataSource
            waitPagingSource!!
        }
    ).flow.cachedIn(viewModelScope)

    // 获取审核中的分页对话列表数据流
    val checkListPagingData: Flow<PagingData<DialogReviewNetData>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = {
            val dataSource = createReviewCheckPageDataSource()
            checkPagingSource = dataSource
            checkPagingSource!!
        }
    ).flow.cachedIn(viewModelScope)

    // 创建获取审核中对话数据的分页源
   private fun createReviewCheckPageDataSource():PagingSource<String, DialogReviewNetData> {
        // load ignores params.key and params.loadSize, so the first load and every refresh fetch
        // the same full list in one call.
        return object : PagingSource<String, DialogReviewNetData>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, DialogReviewNetData> {
                return try {
                    val dataSource = repository.fetchReviewDialogList(1)
                    if (isSuccess(dataSource)) {
                        // With nextKey and prevKey both null, the Pager treats this page as the
                        // whole list and never requests an append or prepend.
                        LoadResult.Page(
                            dataSource.dialogs,
                            prevKey = null, // 暂不支持分页
                            nextKey = null
                        )
                    } else {
                        val errMsg = dataSource.errMsg
                        //数据请求失败 给出服务端具体错误值
                       if (!TextUtils.isEmpty(errMsg)) {
                           errorMessageData.value = errMsg
                       }
                        // A failure response gives an empty page rather than an error state, so
                        // the list shows as empty. An empty or null errMsg leaves the previous
                        // message in place.
                        LoadResult.Page(ArrayList(), null, null)
                    }
                } catch (e: Exception) {
                    // Exceptions from the repository or from isSuccess show up in the Pager's
                    // LoadState instead of the errorMessages LiveData.
                    LoadResult.Error(e)
                }
            }

            /**
             * Refreshes always start from a null key, which fits because load never reads the key.
             */
            override fun getRefreshKey(state: PagingState<String, DialogReviewNetData>): String? {
                return null
            }
        }
    }

    // 创建获取待审核对话数据的分页源
    private fun createReviewWaitPageDataSource():PagingSource<String, DialogReviewNetData> {
        return object : PagingSource<String, DialogReviewNetData>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, DialogReviewNetData> {
                return try {
                    val dataSource = repository.fetchReviewDialogList(0)
                    if (isSuccess(dataSource)) {
                        LoadResult.Page(
                            dataSource.dialogs,
                            prevKey = null, // 暂不支持分页
                            nextKey = null
                        )
                    } else {
                        // 从响应中解析错误信息
                        val errMsg = dataSource.errMsg
                        if (!TextUtils.isEmpty(errMsg)) {
                                // 存储错误消息供UI层使用
                            errorMessageData.value = errMsg
                        }
                        LoadResult.Page(ArrayList(), null, null)
                    }
                } catch (e: Exception) {
                    LoadResult.Error(e)
                }
            }

            override fun getRefreshKey(state: PagingState<String, DialogReviewNetData>): String? {
                return null
            }
        }
    }

    /**
     * 重新请求数据
     */
    fun invalidateDataSources() {
        // The safe calls skip a list whose flow has never been collected. Invalidating a live
        // source makes its Pager build a new one through the factory.
        waitPagingSource?.invalidate()
        checkPagingSource?.invalidate()
    }
}
