/*
 * Loads a user's player lists page by page for Paging 3. It passes the incoming page key, or an
 * empty string on the first load, to fetchCounts and records the returned cursor in
 * model.playerListHash.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.dialog.UserPlayerList

class PlayListPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserPlayerList>() {

    override fun getRefreshKey(state: PagingState<String, UserPlayerList>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserPlayerList> {
        return try {
            val response = model.userRepository.fetchCounts(model.currentUserHash, params.key ?: "")
            if (model.isResponseValid(response)) {
                val list = response.data?.list ?: mutableListOf()
                model.playerListHash = response.data?.nextTrail ?: ""
                // Example: a nextTrail of "abc" gives the next key "abc", while a null or empty
                // nextTrail stores "" and ends the list.
                LoadResult.Page(list, null, if (!TextUtils.isEmpty(model.playerListHash)) model.playerListHash else null)
            } else {
                // An invalid response ends paging with an empty page rather than an error.
                LoadResult.Page(mutableListOf(), null, null)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
