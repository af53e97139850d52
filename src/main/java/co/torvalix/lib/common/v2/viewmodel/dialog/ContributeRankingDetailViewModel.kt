/*
 * Serves a paged contributor ranking for one language and publishes the ranking header separately
 * as LiveData. pagingFlow makes a fresh PagingSource for each refresh. Each load asks the
 * repository for the page after a string trail, posts the header when the trail is empty and marks
 * the current user's rows. Every load reads lang when it runs, so setLang should be called before
 * collection starts.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingUserContributeData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.RankingPatronRepository

@StabilityInferred(parameters = 0)
class ContributeRankingDetailViewModel(private val repository: RankingPatronRepository) :
    BaseNetViewModel() {

    private val _detail = MutableLiveData<RankingContributeNetResponse>()
    val detailLive: LiveData<RankingContributeNetResponse>
        get() = _detail


    /**
     * Requests pages of ten items and caches them in viewModelScope, so collectors share loaded
     * pages for as long as the ViewModel lives.
     */
    val pagingFlow =
        Pager(PagingConfig(pageSize = 10), pagingSourceFactory = {
            createPageDataSource()
        }).flow.cachedIn(viewModelScope)

    private var lang: String = ""

    fun setLang(lang: String) {
        this.lang = lang
    }

    /**
     * Copies only state, start, end and patron into a new object. With a null item the header gets
     * state -1, zero start and end times, and a null patron.
     */
    private fun postDetail(item: RankingContributeNetResponse?) {
        val obj = RankingContributeNetResponse(
            item?.state ?: -1,
            item?.start ?: 0L,
            item?.end ?: 0L,
        )
        obj.patron = item?.patron
        _detail.value = obj
    }

    private fun createPageDataSource(): PagingSource<String, RankingUserContributeData> {
        return object : PagingSource<String, RankingUserContributeData>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, RankingUserContributeData> {
                try {
                    // A null key, as on the first load or a refresh, becomes an empty trail, which
                    // also triggers posting the header.
                    val trail = params.key ?: ""
                    val response = repository.getRankingUserList(lang, trail)
                    if (isSuccess(response)) {
                        var next = ""
                        // The first page also carries the ranking header details
                        if (TextUtils.isEmpty(trail)) {
                            postDetail(response.data)
                        }
                        next = response.data?.nextTrail ?: ""
                        val data = response.data?.list ?: arrayListOf()
                        val userHash = AppGlobals.userPre.userHash
                        for (item in data) {
                            // localMineFlag is true only for rows whose user hash equals the hash
                            // held in AppGlobals.userPre.
                            item.localMineFlag = item.user.hash == userHash
                        }
                        // Paging goes forward only. If nextTrail is "abc", the next load uses
                        // trail "abc", while an empty or missing nextTrail ends the list.
                        return LoadResult.Page(
                            data = data,
                            prevKey = null,
                            nextKey = if (TextUtils.isEmpty(next)) null else next
                        )
                    }
                    // A response that isSuccess rejects ends paging with an empty page instead of
                    // an error.
                    return LoadResult.Page(
                        data = arrayListOf(),
                        prevKey = null,
                        nextKey = null
                    )
                } catch (e: Exception) {
                    // Any exception thrown during the load is returned as LoadResult.Error rather
                    // than propagated.
                    return LoadResult.Error(e)
                }
            }

            /**
             * Returning null makes every refresh start again from the first page, which reposts
             * the header.
             */
            override fun getRefreshKey(state: PagingState<String, RankingUserContributeData>): String? {
                return null
            }
        }
    }

}
