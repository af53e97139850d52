/*
 * Shows two forward-only paged lists, dialogs and reads, for one user, through Paging 3 flows.
 * applySkipData stores the first page and a cursor handed over from the previous screen, and it
 * has to run before either flow is collected, since each PagingSource reads these fields when it
 * loads. The first load of each source returns the stored list. Later loads ask
 * ShareMediaRepository for the next page using the stored group type and the trail cursor.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaMoreSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.flow.Flow
import unnamed.ShareMediaRepository

/**
 * 查看更多
 * */
class ChatShareMediaMoreViewModel(private val repository: ShareMediaRepository) :
    BaseNetViewModel() {
    /**
     * Sent with every repository request of both lists; applySkipData sets it.
     */
    private var userHash = ""

    /**
     * Cursor for the second dialog page. Empty means the seeded list is the whole list.
     */
    private var dialogNextTrail = ""
    private var dialogGroupType = -1
    private var dialogList: List<ChatShareDialogData> = ArrayList<ChatShareDialogData>()
    /**
     * cachedIn keeps loaded pages across collectors within viewModelScope. pageSize only sizes
     * load requests; the server decides how many items a page holds.
     */
    val shareDialogPagingFlow: Flow<PagingData<ChatShareDialogData>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { createShareDialogPageDataSource() }
    ).flow.cachedIn(viewModelScope)

    private var readsNextTrail = ""
    private var readsGroupType = -1
    private var readsList: List<ChatShareReadsData> = ArrayList<ChatShareReadsData>()
    val shareReadsPagingFlow: Flow<PagingData<ChatShareReadsData>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { createShareReadsPageDataSource() }
    ).flow.cachedIn(viewModelScope)

    private fun createShareDialogPageDataSource(): PagingSource<String, ChatShareDialogData> {
        return ShareDialogPageDataSource()
    }

    private inner class ShareDialogPageDataSource : PagingSource<String, ChatShareDialogData>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatShareDialogData> {
            try {
                // The first page comes from the data handed over by the previous screen
                return if (params.key == null) {
                    // prevKey is always null, so paging only moves forward. An empty trail turns
                    // into a null nextKey, which ends the list after the seeded page, e.g. a trail
                    // of "" gives one page only.
                    LoadResult.Page(
                        dialogList,
                        null,
                        dialogNextTrail.ifEmpty { null }
                    )
                } else {
                    val nextKey = params.key ?: ""
                    val response =
                        repository.getShareDialogList(userHash, dialogGroupType, nextKey)
                    // A non-success response gives an empty page with no next key instead of an
                    // error, so the list just stops with no retry. Thrown exceptions go to the
                    // catch below.
                    if (isSuccess(response)) {
                        val mData = (response.data?.list ?: ArrayList())
                        LoadResult.Page(
                            mData,
                            null,
                            response.data?.nextTrail?.ifEmpty { null }
                        )
                    } else {
                        return LoadResult.Page(ArrayList(), null, null)
                    }
                }
            } catch (e: Exception) {
                // Only exceptions reach here; Paging shows them as a load error state that the UI
                // can retry.
                return LoadResult.Error(e)
            }
        }

        /**
         * With no refresh key, a refresh reloads from the null key, so the list returns to the
         * seeded first page and does not request it again.
         */
        override fun getRefreshKey(state: PagingState<String, ChatShareDialogData>): String? = null
    }

    private fun createShareReadsPageDataSource(): PagingSource<String, ChatShareReadsData> {
        return ShareReadsPageDataSource()
    }

    /**
     * Same flow as ShareDialogPageDataSource, using the reads fields and getShareReadsList.
     */
    private inner class ShareReadsPageDataSource : PagingSource<String, ChatShareReadsData>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatShareReadsData> {
            try {
                // The first page comes from the data handed over by the previous screen
                return if (params.key == null) {
                    LoadResult.Page(
                        readsList,
                        null,
                        readsNextTrail.ifEmpty { null }
                    )
                } else {
                    val nextKey = params.key ?: ""
                    val response =
                        repository.getShareReadsList(userHash, readsGroupType, nextKey)
                    if (isSuccess(response)) {
                        val mData = (response.data?.list ?: ArrayList())
                        LoadResult.Page(
                            mData,
                            null,
                            response.data?.nextTrail?.ifEmpty { null }
                        )
                    } else {
                        // As with dialogs, a failed request ends the reads list quietly.
                        return LoadResult.Page(ArrayList(), null, null)
                    }
                }
            } catch (e: Exception) {
                return LoadResult.Error(e)
            }
        }

        override fun getRefreshKey(state: PagingState<String, ChatShareReadsData>): String? = null
    }

    /**
     * Call this before the paging flows are collected. A load that already ran keeps the old
     * values, and later values only apply after a new PagingSource is created.
     */
    fun applySkipData(data: ChatShareMediaMoreSkipData) {
        userHash = data.userHash
        // A missing group falls back to type -1, an empty trail and an empty list, so that list
        // shows nothing and never requests a second page.
        dialogGroupType = data.dialogGroupData?.groupType ?: -1
        dialogNextTrail = data.dialogGroupData?.nextTrail ?: ""
        dialogList = data.dialogGroupData?.dialogList ?: ArrayList<ChatShareDialogData>()
        readsGroupType = data.readsGroupData?.groupType ?: -1
        readsNextTrail = data.readsGroupData?.nextTrail ?: ""
        readsList = data.readsGroupData?.commentList ?: ArrayList<ChatShareReadsData>()
    }
}
