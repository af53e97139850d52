/*
 * Pages team members for the Paging library, keyed by a string trail cursor. The first load after
 * needLoadMembers is set serves members already cached in the view model's memberList. It adds one
 * placeholder marked localNoneFlag and resumes from the cached nextTrail. Later loads fetch a page
 * with the given key, append it to memberList and store the new nextTrail. The view model and this
 * source therefore share both the list and the cursor.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.message.TeamSpaceMemberUserNetResponse

class MemberPageDataSource(private val teamViewModel: ChatTeamViewModel) :
    PagingSource<String, TeamSpaceMemberUserNetResponse>() {
    /**
     * Returning null starts a refresh with a null key, which the fetch path turns into an empty
     * cursor.
     */
    override fun getRefreshKey(state: PagingState<String, TeamSpaceMemberUserNetResponse>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, TeamSpaceMemberUserNetResponse> {
        return try {
            if (teamViewModel.needLoadMembers) {
                // Cleared before building the page, so only this one load uses the cache and the
                // following load goes to the repository.
                teamViewModel.needLoadMembers = false
                val listData = ArrayList<TeamSpaceMemberUserNetResponse>()
                for (team in teamViewModel.memberList) {
                    listData.add(team)
                }
                // The placeholder comes after the cached members and before any page fetched
                // later.
                listData.add(TeamSpaceMemberUserNetResponse("").apply {
                    localNoneFlag = true
                })
                // An empty or missing nextTrail gives a null nextKey, which ends paging.
                LoadResult.Page(
                    data = listData,
                    prevKey = null,
                    nextKey = if (TextUtils.isEmpty(teamViewModel.nextTrail)) null else teamViewModel.nextTrail
                )
            } else {
                val netResponse =
                    teamViewModel.repository.fetchSpaceMembers(
                        teamViewModel.teamId,
                        params.key ?: ""
                    )

                if (teamViewModel.isSuccess(netResponse)) {
                    // Fetched items are also appended to memberList, so a later cached load
                    // includes them.
                    val listData = netResponse.data?.list ?: ArrayList()
                    (teamViewModel.memberList as ArrayList<TeamSpaceMemberUserNetResponse>).addAll(listData)
                    // A missing trail is stored as an empty string, which the next page maps to a
                    // null nextKey.
                    teamViewModel.nextTrail = netResponse.data?.nextTrail ?: ""
                    LoadResult.Page(
                        data = listData,
                        prevKey = null,
                        nextKey = if (TextUtils.isEmpty(teamViewModel.nextTrail)) null else teamViewModel.nextTrail
                    )
                } else {
                    // A failed response becomes an empty last page, not an error.
                    LoadResult.Page(
                        data = ArrayList(),
                        prevKey = null,
                        nextKey = null
                    )
                }
            }

        } catch (e: Exception) {
            // An exception from the fetch or the cast is returned as an error result instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }

}
