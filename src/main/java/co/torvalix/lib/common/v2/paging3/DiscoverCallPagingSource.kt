/*
 * Pages the discovery call list through the view model's own fetch, storing the cursor in its
 * callPagingKey so each load continues from the previous response.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import co.torvalix.lib.common.v2.bean.base.DiscoverCallList
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

class DiscoverCallPagingSource(private val viewModel: DiscoveryFragmentViewModel)  : PagingSource<String, DiscoverCallList>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverCallList> {
        return try {
            val response = viewModel.fetchCallList(viewModel.callPagingKey)
            val data = response.data?.list ?: arrayListOf()
            // The stored key is both sent on the next load and returned as nextKey. A null trail
            // ends loading, and nothing here resets the key on refresh.
            viewModel.callPagingKey = response.data?.nextTrail
            LoadResult.Page(
                data = data,
                prevKey = null, // 只能往下
                nextKey = viewModel.callPagingKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, DiscoverCallList>): String? {
        return null // 如果需要刷新 比如我删除了一个列表数据要修改这里
    }
}
