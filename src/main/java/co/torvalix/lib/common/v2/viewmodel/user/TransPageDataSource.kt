/*
 * Pages the user's history records through fetchHistory for Paging 3, only when the profile is the
 * user's own. Like the liked source, it ignores params.key and keeps its cursor in the nullable
 * model.transHash, which each valid load overwrites.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserTransNetResponseNew
import unnamed.ChunkedLogger

class TransPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserTransNetResponseNew>() {

    override fun getRefreshKey(state: PagingState<String, UserTransNetResponseNew>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserTransNetResponseNew> {
        return try {
            if (!model.isSelf) {
                // Non-self profiles return an empty final page without a request.
                return LoadResult.Page(mutableListOf(), null, null)
            }
            val response = model.userRepository.fetchHistory(model.currentUserHash, model.transHash ?: "")
            if (model.isResponseValid(response)) {
                val list = response.data?.list ?: mutableListOf()
                // Stored as-is, possibly null; TextUtils.isEmpty treats null and "" alike, so
                // either one ends paging.
                model.transHash = response.data?.nextTrail
                LoadResult.Page(list, null, if (!TextUtils.isEmpty(model.transHash)) model.transHash else null)
            } else {
                ChunkedLogger.error(model.logTag, "A ")
                LoadResult.Page(mutableListOf(), null, null)
            }
        } catch (e: Exception) {
            // Failures are logged with the model's tag before being handed to Paging as an error.
            ChunkedLogger.error(model.logTag, "e $e")
            LoadResult.Error(e)
        }
    }
}
