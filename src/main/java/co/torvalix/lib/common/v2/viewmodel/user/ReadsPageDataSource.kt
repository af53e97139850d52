/*
 * Pages a user's read-after records through fetchRecords, using the page key as the cursor. It
 * stamps each item with the user hash it was fetched for. The next cursor is stored in
 * model.readsHash.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse

class ReadsPageDataSource(private val model: UserInfoPageViewModel) : PagingSource<String, UserReadAfterNetResponse>() {

    override fun getRefreshKey(state: PagingState<String, UserReadAfterNetResponse>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, UserReadAfterNetResponse> {
        return try {
            val response = model.userRepository.fetchRecords(model.currentUserHash, params.key ?: "")
            if (model.isResponseValid(response)) {
                val list: MutableList<UserReadAfterNetResponse> =
                    response.data?.list ?: mutableListOf()
                // Each item carries the user hash it was loaded under, because the response itself
                // does not set localUserHash.
                list.forEach { it.localUserHash = model.currentUserHash }
                model.readsHash = response.data?.nextTrail ?: ""
                // An empty stored cursor yields a null next key, so that page is the last one.
                LoadResult.Page(list, null, if (!TextUtils.isEmpty(model.readsHash)) model.readsHash else null)
            } else {
                LoadResult.Page(mutableListOf(), null, null)
            }
        } catch (e: Exception) {
            // Repository exceptions surface as a Paging error state instead of propagating out of
            // load.
            LoadResult.Error(e)
        }
    }
}
