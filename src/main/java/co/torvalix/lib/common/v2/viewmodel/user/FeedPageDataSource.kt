/*
 * Loads a user's feed page by page through fetchDetail. The cursor is read from and written back
 * to model.feedHash rather than taken from params.key. So the model field, not the pager's key,
 * decides which page is fetched next; the key returned to the pager only signals whether more
 * pages exist.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserFeedNetResponse

/**
 * @description: 动态分页数据源 - 处理个人主页中动态列表的分页加载
 */
class FeedPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserFeedNetResponse>() {
    /**
     * 加载分页数据
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserFeedNetResponse> {
        return try {
            val responses = model.userRepository.fetchDetail(model.currentUserHash, model.feedHash)
            if (model.isResponseValid(responses)) {
                val list = responses.data?.list ?: ArrayList<UserFeedNetResponse>()
                model.feedHash = responses.data?.nextTrail ?: ""
                LoadResult.Page(
                    list, null,
                    if (TextUtils.isEmpty(model.feedHash)) null else model.feedHash
                )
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
    override fun getRefreshKey(state: PagingState<String, UserFeedNetResponse>): String? {
        // With no refresh key, a refresh calls load with a null key, which this source does not
        // read.
        return null;
    }
}
