/*
 * Loads liked dialogs for Paging 3, but only when the profile is the user's own. Instead of the
 * page key, it reads and advances the cursor stored on the shared UserInfoPageViewModel. It also
 * appends every fetched item to the model's likedList.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserLikedDialogNetResponse
import unnamed.ChunkedLogger

class LikedPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserLikedDialogNetResponse>() {

    override fun getRefreshKey(state: PagingState<String, UserLikedDialogNetResponse>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserLikedDialogNetResponse> {
        return try {
            if (!model.isSelf) {
                ChunkedLogger.error(model.logTag, "loading like data0")
                // Other users' profiles get one empty page with no request, and the null next key
                // ends paging.
                return LoadResult.Page(mutableListOf(), null, null)
            }
            ChunkedLogger.error(model.logTag, "loading like data")
            val response = model.userRepository.fetchLikedDialogs(model.currentUserHash, model.likedHash)
            // An empty cursor means this is the first page, so the accumulated list is reset
            // before new items are appended.
            if (TextUtils.isEmpty(model.likedHash)) {
                model.likedList.clear()
            }
            if (model.isResponseValid(response)) {
                val list = response.data ?: ArrayList()
                model.likedList.addAll(list)
                model.likedHash = response.nextTrail ?: ""
                // A blank nextTrail turns into a null next key, which stops further loads.
                LoadResult.Page(list, null, if (!TextUtils.isEmpty(model.likedHash)) model.likedHash else null)
            } else {
                LoadResult.Page(mutableListOf(), null, null)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
