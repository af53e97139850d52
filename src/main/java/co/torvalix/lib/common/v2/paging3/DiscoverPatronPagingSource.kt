package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel

class DiscoverPatronPagingSource(val viewModel: DiscoveryFragmentViewModel) :
    PagingSource<String, Any>() {

    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            viewModel.getPatronPagingFlow()
            // As with contributions, params.key is ignored and the cursor lives in the view model,
            // so a refresh resumes from it.
            var key = viewModel.getPatronPagingKey()
            val pagerResponse = viewModel.fetchPatronList(key)
            val pagerData = pagerResponse.data
            val tempList = pagerData?.list ?: arrayListOf()
            viewModel.setPatronPagingKey(pagerData?.nextTrail)
            // Read back after storing; a null key ends forward paging.
            val nextKey = viewModel.getPatronPagingKey()

            LoadResult.Page(tempList, null, nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
