/*
 * Loads discovery patron entries page by page for Paging, so consecutive loads chain through the
 * view model's patronPagingKey rather than params.key.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

class DiscoverPatronPagingSource(val viewModel: DiscoveryFragmentViewModel) :
    PagingSource<String, DiscoverPatronList>() {

    override fun getRefreshKey(state: PagingState<String, DiscoverPatronList>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverPatronList> {
        return try {
            var key = viewModel.patronPagingKey
            val pagerResponse = viewModel.fetchPatronList(key)
            val pagerData = pagerResponse.data
            val tempList = pagerData?.list ?: arrayListOf()
            // A null data body or a null nextTrail becomes the next key, and a null next key tells
            // Paging there is nothing more to append.
            viewModel.patronPagingKey = pagerData?.nextTrail
            val nextKey = viewModel.patronPagingKey

            LoadResult.Page(tempList, null, nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
