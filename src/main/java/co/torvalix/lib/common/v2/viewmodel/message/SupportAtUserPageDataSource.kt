/*
 * Pages the users offered for mentioning in a team. Each page is fetched from the repository with
 * the team id and the string cursor given as the key. Items are untyped and taken straight from
 * the response list. No state is kept between loads, and the cursor comes only from each
 * response's nextTrail.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState

class SupportAtUserPageDataSource(private val teamViewModel: ChatTeamViewModel) :
    PagingSource<String, Any>() {
    /**
     * A null refresh key restarts from an empty cursor, because load turns a null key into an
     * empty string.
     */
    override fun getRefreshKey(state: PagingState<String, Any>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Any> {
        return try {
            val netResponse = teamViewModel.repository.fetchUsersToMention(
                teamViewModel.teamId, params.key ?: ""
            )
            if (teamViewModel.isSuccess(netResponse)) {
                // A null or empty nextTrail gives a null nextKey, which ends paging.
                LoadResult.Page(
                    data = netResponse.data?.list ?: ArrayList(),
                    prevKey = null,
                    nextKey = if (TextUtils.isEmpty(netResponse.data?.nextTrail ?: ""))
                        null
                    else
                        netResponse.data?.nextTrail ?: ""
                )
            } else {
                // A failed response becomes an empty last page, not an error.
                LoadResult.Page(
                    data = ArrayList(),
                    prevKey = null,
                    nextKey = null
                )
            }

        } catch (e: Exception) {
            // An exception thrown by the fetch is returned as an error result.
            LoadResult.Error(e)
        }
    }


}
