/*
 * Backs a dialog that shares an item, identified by dialogHash, to selected chat users, and pages
 * the candidate users. shareDialog publishes a start state to shareState, sends the request and
 * then publishes a success or failure state from the callbacks. The sharing flag drops calls while
 * a request is pending. userPages reads dialogHash at load time, so setDialogHash must be called
 * before the first page loads.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.NetRepository

/**
 * 分享给友人 viewmodel
 */

class ShareDialogToChatViewModel(private val mRepository: NetRepository) : BaseNetViewModel() {
    private val shareState = MutableLiveData<ResponseChangeData<String>>()
    private var dialogHash: String = ""

    fun getShareStateLive(): LiveData<ResponseChangeData<String>> {
        return shareState
    }

    /**
     * Cleared in both the success and error callbacks; while true, further shareDialog calls do
     * nothing.
     */
    private var sharing = false

    fun setDialogHash(dialogHash: String) {
        this.dialogHash = dialogHash
    }

    // 分享到聊天窗口
    @Synchronized
    fun shareDialog(selectList: List<String>, message: String) {
        if (sharing) {
            return
        }

        if (selectList.isEmpty()) {
            return
        }

        // Synchronized covers only this check-and-set; the callbacks that clear the flag run
        // later.
        sharing = true
        shareState.value = makeResponseChangeData<String>(false, true)

        launchNetRequest(
            { ->
                mRepository.shareDialogToChat(
                    dialogHash,
                    selectList,
                    message
                )
            },
            {
                shareState.value = makeResponseChangeData<String>(true, false)
                sharing = false
            },
            errBlock = { _, _ ->
                shareState.value = makeResponseChangeData<String>(false, false)
                sharing = false
            })
    }

    /*
     * -------------------------------------------------------------------------------------------------------------
     *
     * 分享到聊天窗口列表
     *
     * -------------------------------------------------------------------------------------------------------------
     */
    val userPages = Pager(
        PagingConfig(pageSize = 10),
        pagingSourceFactory = { createShareDialogPageDataSource() }
    ).flow.cachedIn(viewModelScope)


    /**
     * Each invalidation gets a fresh source; a null refresh key restarts from the first page, and
     * prevKey is always null, so paging only moves forward.
     */
    private fun createShareDialogPageDataSource(): PagingSource<String, UserInfoNetResponse> {
        return object : PagingSource<String, UserInfoNetResponse>() {
            override fun getRefreshKey(state: PagingState<String, UserInfoNetResponse>): String? {
                return null
            }

            override suspend fun load(params: LoadParams<String>): LoadResult<String, UserInfoNetResponse> {

                try {
                    // The first load has no key and sends an empty trail.
                    val trail: String = params.key ?: ""
                    val rsp = mRepository.fetchPage(dialogHash, trail)

                    if (isSuccess(rsp)) {
                        val list: MutableList<UserInfoNetResponse> = rsp.data?.list ?: mutableListOf()
                        // An empty or missing nextTrail gives a null nextKey, which ends the list.
                        val nextTrail = rsp.data?.nextTrail ?: ""
                        return LoadResult.Page(
                            data = list,
                            prevKey = null,
                            nextKey = if (TextUtils.isEmpty(nextTrail)) null else nextTrail
                        )
                    }

                    // A response that fails isSuccess yields an empty final page, not an error;
                    // only thrown exceptions become LoadResult.Error.
                    return LoadResult.Page(data = mutableListOf(), prevKey = null, nextKey = null)

                } catch (e: Exception) {
                    return LoadResult.Error(e)
                }
            }
        }
    }
}
