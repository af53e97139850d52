/*
 * Holds the list for a referral share dialog and offers it two ways: as LiveData filled by a
 * one-off fetch, and as a paged Flow. The paged source takes its first page from data passed in
 * through applySkipData, then fetches each later page with the trail string the previous page
 * returned. applySkipData must be called before the pager is first collected, or the first page is
 * empty and has no next key. The two paths are separate, since the LiveData fetch never feeds the
 * pager.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogData
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogMoreSkipData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.UserAssetsRepository

class ReferralUserShareDialogViewModel(
    private val mRepository: UserAssetsRepository,
) : BaseNetViewModel() {

    /**
     * Starts as an empty list, so observers get a non-null value before any fetch completes.
     */
    private val shareDialogListLiveData = MutableLiveData<ArrayList<ReferralShareDialogData>>().apply {
        value = arrayListOf()
    }

    private val shareDialogList: LiveData<ArrayList<ReferralShareDialogData>> = shareDialogListLiveData

    /**
     * An empty string here means the server sent no further trail.
     */
    private val nextTrailLiveData = MutableLiveData<String>().apply {
        value = ""
    }

    private val nextTrailData: LiveData<String> = nextTrailLiveData

    /**
     * The first page's items and the key for the page after it, set by applySkipData and read by
     * the paging source.
     */
    private var shareDialogItems: List<ReferralShareDialogData> = arrayListOf()

    private var nextTrail: String = ""

    /**
     * cachedIn keeps loaded pages for the ViewModel's lifetime, so new collectors do not reload
     * them. The source ignores the requested load size, so page length is set by the server.
     */
    private val _shareDialogListPager: Flow<PagingData<ReferralShareDialogData>> =
        Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { createShareDialogPageDataSource() },
        )
        .flow
        .cachedIn(viewModelScope)

    /**
     * A null default trail becomes an empty string, which the paging source reads as having no
     * second page.
     */
    fun applySkipData(data: ReferralShareDialogMoreSkipData) {
        nextTrail = data.defaultNextTrail ?: ""
        shareDialogItems = data.dialogList
    }

    /**
     * Always asks for the first page, using an empty trail. A null response body yields an empty
     * list and an empty trail.
     */
    fun updateShareDialogList() = launchNetRequest(
        requestBlock = {
            mRepository.fetchShareDialogList(
                nextTrail = "",
            )
        },
        successBlock = {
            val dataList = it.data
            nextTrailLiveData.value = dataList?.nextTrail ?: ""
            shareDialogListLiveData.value = dataList?.list ?: arrayListOf()
        },
    )

    private fun createShareDialogPageDataSource(): PagingSource<String, ReferralShareDialogData> {
        return object : PagingSource<String, ReferralShareDialogData>() {

            /**
             * Returning null makes a refresh restart from the skip data rather than from a fetched
             * page.
             */
            override fun getRefreshKey(state: PagingState<String, ReferralShareDialogData>): String? = null

            override suspend fun load(params: LoadParams<String>): LoadResult<String, ReferralShareDialogData> {
                return try {
                    // The first page comes from the skip data; later pages are fetched by their trail key.
                    if (params.key == null) {
                        // The first page reads the fields set by applySkipData, so call it before
                        // the pager is first collected. An empty trail means there is no
                        // second page.
                        LoadResult.Page(
                            data = shareDialogItems,
                            prevKey = null,
                            nextKey = nextTrail.ifEmpty { null }
                        )
                    } else {
                        // The key is never null in this branch, so the empty-string fallback is
                        // not reached.
                        val response = mRepository.fetchShareDialogList(
                            params.key ?: ""
                        )
                        // When the response fails this check, paging ends with an empty page
                        // instead of an error, so no retry state is shown.
                        if (isSuccess(response)) {
                            LoadResult.Page(
                                data = response.data?.list ?: arrayListOf(),
                                prevKey = null,
                                nextKey = response.data?.nextTrail?.ifEmpty { null }
                            )
                        } else {
                            LoadResult.Page(data = arrayListOf(), prevKey = null, nextKey = null)
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception becomes an error state, which the Paging library lets the
                    // UI retry.
                    LoadResult.Error(e)
                }
            }
        }
    }

    fun getShareDialogList() = shareDialogList

    /**
     * Returns the same cached Flow on every call.
     */
    fun getPagingData() = _shareDialogListPager

    fun getNextTrailData() = nextTrailData
}
