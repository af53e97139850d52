/*
 * Loads the profile comment list page by page for the Paging library, keyed by the server's
 * nextTrail cursor string. Nothing is fetched unless model.isSelf is true; otherwise one empty
 * final page is returned. Each fetched page is also appended to model.commentList, and its cursor
 * is kept in model.commentHash. After model.commentDeleted is set, the next load replays that
 * cache instead of calling the network.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserCommentNetResponse

/**
 * @description: 评论分页数据源 - 处理个人主页中评论列表的分页加载
 */
class CommentPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserCommentNetResponse>() {
    /**
     * 加载分页数据
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserCommentNetResponse> {
        return try {
            if (!model.isSelf) {
                return LoadResult.Page(
                    ArrayList(), null, null
                )
            }
            // 标记置位时,复位标记并直接返回已缓存的列表
            if (model.commentDeleted) {
                // The flag is cleared first, so only one load replays the cache. That load returns
                // a copy of the whole accumulated list as a single page and continues from the
                // stored cursor.
                model.commentDeleted = false
                val list = ArrayList(model.commentList)
                return LoadResult.Page(
                    list, null, if (TextUtils.isEmpty(model.commentHash)) null
                    else model.commentHash
                )
            }
            val userHash = model.currentUserHash
            // A null key marks the first page and is sent as an empty cursor.
            val currentHash = params.key ?: ""
            val responses = model.userRepository.fetchUserComments(userHash, currentHash)
            if (model.isResponseValid(responses)) {
                val list = responses.data ?: ArrayList()
                model.commentList.addAll(list)
                model.commentHash = if (responses.nextTrail != null) {
                    responses.nextTrail ?: ""
                } else {
                    ""
                }
                // 使用commentHash作为下一页
                val nextKey = if (TextUtils.isEmpty(model.commentHash)) {
                    null
                } else {
                    model.commentHash
                }
                LoadResult.Page(list, null, nextKey)
            } else {
                LoadResult.Page(ArrayList(), null, null)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * 获取刷新键
     */
    override fun getRefreshKey(state: PagingState<String, UserCommentNetResponse>): String? {
        return null
    }
}
