/*
 * Loads reacted users for the view model's likeHash page by page, always with an empty filter,
 * keeping the cursor in the view model's query field rather than in the Paging key.
 */
package co.torvalix.lib.common.v2.paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.viewmodel.user.CommentLikeViewModel
import unnamed.UserLikeRepository

class CommentsLikesPagingSource(private val commentRepository: UserLikeRepository,  var viewModel : CommentLikeViewModel)   : PagingSource<String, ReactedUsers>() {

    override suspend fun load(params: LoadParams<String>): LoadResult<String, ReactedUsers> {
        return try {
            val response = commentRepository.fetchLikes(viewModel.likeHash, viewModel.query, "")
            val data = response.data?.list ?: arrayListOf()
            // Overwriting query here means the next load sends the new trail. A null trail stores
            // null, becomes the null nextKey and stops loading.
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
