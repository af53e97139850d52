/*
 * Loads captain calls page by page, keeping the paging cursor in the view model instead of reading
 * the key Paging passes in. Each load fetches with the hash held in the view model, then
 * overwrites that hash with the response's next trail.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import unnamed.UserRequestRepository

class CaptainCallPagingSource(
    private val userInfoNetResponse: UserRequestRepository ,
    var viewModel : UserInfoPageViewModel
) : PagingSource<String, CaptainCallDataNetResponse>() {
     override suspend fun load(params: LoadParams<String>): LoadResult<String, CaptainCallDataNetResponse> {
        return try {
            val response = userInfoNetResponse.fetchUser(viewModel.captainCallHash)
            val data = response.data?.list ?: arrayListOf()
            // Because the cursor lives in the view model, a new source resumes from whatever value
            // it holds. A null trail stores null and ends loading.
            viewModel.captainCallHash = response.data?.nextTrail
            LoadResult.Page(
                data = data,
                prevKey = null, // 只能往下
                nextKey = viewModel.captainCallHash
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, CaptainCallDataNetResponse>): String? {
        return null // 如果需要刷新 比如我删除了一个列表数据要修改这里
    }
}
