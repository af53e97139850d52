/*
 * Loads reacted users for the view model's likeHash and filter page by page, using the view
 * model's query field as the cursor. Each load sends the current query and replaces it with the
 * response's next trail, which also becomes the next key.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.viewmodel.user.CommentFeelingViewModel
import unnamed.UserLikeRepository

class CommentsFeelingPagingSource(private val commentRepository: UserLikeRepository,  var viewModel : CommentFeelingViewModel)   : PagingSource<String, ReactedUsers>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ReactedUsers> {
        return try {
            val response = commentRepository.fetchLikes(viewModel.likeHash, viewModel.query, viewModel.filter)
            val data = response.data?.list ?: arrayListOf()
            // A null trail clears the query to null and ends loading.
            viewModel.query = response.data?.nextTrail
            LoadResult.Page(
                data = data,
                prevKey = null, // 只能往下
                nextKey = viewModel.query
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, ReactedUsers>): String? {
        return null // 如果需要刷新 比如我删除了一个列表数据要修改这里
    }
}
