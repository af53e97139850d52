/*
 * Pages a discovery contribution list forward only. The cursor lives on the shared view model
 * rather than in Paging's own keys, so each load continues from whatever cursor the previous load
 * left there.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import co.torvalix.lib.common.v2.bean.base.DiscoverContributeList
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

class DiscoverContributePagingSource(val viewModel: DiscoveryFragmentViewModel) :
    PagingSource<String, DiscoverContributeList>() {

    override fun getRefreshKey(state: PagingState<String, DiscoverContributeList>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverContributeList> {
        return try {
            var key = viewModel.contributePagingKey
            val pagerResponse = viewModel.fetchContributeList(key)
            val pagerData = pagerResponse.data
            val tempList = pagerData?.list ?: arrayListOf()
            // Saving the response's trail here lets the next load pick it up. A missing data body
            // stores null, which also ends paging.
            viewModel.contributePagingKey = pagerData?.nextTrail

            val nextKey = viewModel.contributePagingKey

            LoadResult.Page(tempList, null, nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
