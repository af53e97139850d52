/*
 * Feeds reward ranking rows to Paging, passing each page's trail back as the key for the following
 * request and stopping once the server returns no trail.
 */
package co.torvalix.lib.common.v2.paging3

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.base.DiscoverPatronList
import co.torvalix.lib.common.v2.viewmodel.rank.RewardRankViewModel

class RewardRankPagingSource(val viewModel: RewardRankViewModel) : PagingSource<String, DiscoverPatronList>() {

    override fun getRefreshKey(state: PagingState<String, DiscoverPatronList>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DiscoverPatronList> {
        return try {
            // The first load has no key, so an empty string is sent to request the first page.
            val nextPage = params.key ?: ""
            val pagerResponse = viewModel.requestRewardRank(nextPage)
            val pagerData = pagerResponse.data
            val tempList = pagerData?.list ?: emptyList()
            val nextKey = pagerData?.nextTrail ?: ""

            // A null previous key means pages are only ever appended. For example, a trail of ""
            // or a missing body ends paging, while "t2" makes the next load request "t2".
            LoadResult.Page(tempList, null, if (TextUtils.isEmpty(nextKey)) null else nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
