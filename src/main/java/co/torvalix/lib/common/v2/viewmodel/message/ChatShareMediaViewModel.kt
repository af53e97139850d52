/*
 * Provides two paged lists for the current userHash: chats and reads shared with that user. For
 * each refresh, each Pager builds a new PagingSource. That source calls the repository once and
 * returns the whole result as a single page with no previous or next key, so Paging never asks for
 * more. Each load reads userHash when it runs, so set userHash before the flows are collected.
 * Caching in viewModelScope lets later collectors reuse the loaded data.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogListNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsListNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ShareMediaRepository

class ChatShareMediaViewModel(private val mRepository: ShareMediaRepository) :
    BaseNetViewModel() {

    // 用户hash
    var userHash: String = ""

    // 分享的聊天列表
    val shareDialogList = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { createShareDialogPageDataSource() }
    ).flow.cachedIn(viewModelScope)

    // 分享的阅读列表
    val shareReadsList = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { createShareReadsPageDataSource() }
    ).flow.cachedIn(viewModelScope)

    private fun createShareDialogPageDataSource() =
        object : PagingSource<String, ChatShareDialogListNetResponse>() {
            // A null key makes every refresh restart with a fresh initial load, which is fine
            // because pages carry no keys.
            override fun getRefreshKey(state: PagingState<String, ChatShareDialogListNetResponse>): String? {
                return null
            }

            override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatShareDialogListNetResponse> {
                return try {
                    val response =
                        mRepository.getChatShareDialogList(
                            userHash
                        )
                    // A non-success response becomes an empty page rather than an error, so the UI
                    // shows an empty list. Only thrown exceptions reach LoadResult.Error.
                    if (isSuccess(response)) {
                        // Null data or a null list also gives an empty page.
                        val data = response.data?.list ?: arrayListOf()
                        LoadResult.Page(data, null, null)
                    } else {
                        LoadResult.Page(arrayListOf(), null, null)
                    }
                } catch (ex: Exception) {
                    LoadResult.Error(ex)
                }
            }
        }

    private fun createShareReadsPageDataSource() =
        object : PagingSource<String, ChatShareReadsListNetResponse>() {
            override fun getRefreshKey(state: PagingState<String, ChatShareReadsListNetResponse>): String? {
                return null
            }

            // Follows the same single-page, empty-on-failure rules as the dialog source.
            override suspend fun load(params: LoadParams<String>): LoadResult<String, ChatShareReadsListNetResponse> {
                return try {
                    val response =
                        mRepository.getChatShareReadsList(userHash)
                    if (isSuccess(response)) {
                        val data = response.data?.list ?: arrayListOf()
                        LoadResult.Page(data, null, null)
                    } else {
                        LoadResult.Page(arrayListOf(), null, null)
                    }
                } catch (ex: Exception) {
                    LoadResult.Error(ex)
                }
            }
        }
}
