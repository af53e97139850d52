/*
 * Lists the current user's intro dialog videos page by page for a picker and saves the chosen one
 * by hash. listPager asks createShareDialogPageDataSource for a new PagingSource each time paging
 * starts or is invalidated. Each load sends the stored user hash and the cursor from the previous
 * page to fetchPage. setUserInfoSettingRepository sends the chosen hash through launchNetRequest
 * and calls onSuccess only from its success block.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import unnamed.UserInfoSettingRepository
import unnamed.UserRequestRepository

/**
 * 选择开场短视频
 */
class ChooseIntroVideoViewModel(private val mRepository: UserRequestRepository, private val mUserInfoSettingRepository: UserInfoSettingRepository)  : BaseNetViewModel() {
    /**
     * 查询分页里面的下一个查询条件
     */
    protected var nextTrail: String? = null

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a new collector gets them without fetching
     * again. The factory lambda builds a fresh source each time, because a PagingSource cannot be
     * reused after it is invalidated.
     */
    val listPager =
        Pager(config = PagingConfig(pageSize = 10),
            pagingSourceFactory = { createShareDialogPageDataSource() })
            .flow.cachedIn(viewModelScope)

    /**
     * 更新开场短视频
     */
    fun setUserInfoSettingRepository(hash: String, onSuccess: ()->Unit){
        launchNetRequest(
            requestBlock = {
                mUserInfoSettingRepository.updateIntroDialogHash(hash)
            },
            successBlock = {
                onSuccess()
            },
            errBlock = { msg, code ->

            }
        )
    }

    /**
     * 分页查询详细逻辑
     */
    protected fun createShareDialogPageDataSource(): PagingSource<String, UserDialogNetResponse> {
        return object : PagingSource<String, UserDialogNetResponse>() {
            override suspend fun load(params: LoadParams<String>): LoadResult<String, UserDialogNetResponse> {
                try {
                    val userHash = AppGlobals.userPre.userHash
                    // params.key is null on the first load and on refresh, so the first page is
                    // fetched with a null cursor. PagingConfig's pageSize is not passed here; the
                    // 3 and 0 arguments stay the same on every call.
                    val apiResp =
                        mRepository.fetchPage(userHash, params.key, 3, 0)
                    // The cursor comes from params.key; nextTrail is overwritten by each
                    // response; a null or empty trail becomes nextKey null, which stops further appends.
                    nextTrail = apiResp.data?.nextTrail
                    // prevKey is null, so pages are never loaded backwards. A null list becomes an
                    // empty page rather than an error.
                    return LoadResult.Page(apiResp.data?.list ?: arrayListOf(), prevKey = null, nextKey = nextTrail?.ifEmpty { null })
                } catch (e: Exception) {
                    // Any exception in the block, including one from reading userHash, is returned
                    // as an error load state instead of being thrown to the collector.
                    return LoadResult.Error(e)
                }

            }

            /**
             * Null means a refresh starts from a null key, which loads the first page.
             */
            override fun getRefreshKey(state: PagingState<String, UserDialogNetResponse>): String? {
                return null
            }
        }
    }
}
