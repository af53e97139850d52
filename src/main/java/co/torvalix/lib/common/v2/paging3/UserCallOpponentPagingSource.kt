/*
 * Pages a user's call history with an opponent, asking the view model for each page by trail and
 * turning an empty trail into the end of the list.
 */
package co.torvalix.lib.common.v2.paging3

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.message.UserCallOpponentHistory
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

class UserCallOpponentPagingSource(val viewModel: FullLiveViewModel) :
    PagingSource<String, UserCallOpponentHistory>() {

    override fun getRefreshKey(state: PagingState<String, UserCallOpponentHistory>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserCallOpponentHistory> {
        return try {
            val nextPage = params.key ?: ""
            val pagerResponse = viewModel.fetchOpponentInfo(nextPage)
            // The response itself may be null here, which yields an empty page and an empty trail,
            // so loading stops.
            val pagerData = pagerResponse?.data
            val tempList = pagerData?.history ?: arrayListOf()
            val nextKey = pagerData?.nextTrail ?: ""
            LoadResult.Page(tempList, null, if (TextUtils.isEmpty(nextKey)) null else nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
