/*
 * Supplies patron entries as a paging flow keyed by a string trail from the server. The pager
 * factory builds a new source on each request and stores it. invalidatePagingSource can then
 * invalidate that source, which makes the pager build a fresh one. The flow is cached in
 * viewModelScope, so collectors share the loaded pages while the view model lives.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import co.torvalix.lib.common.v2.bean.user.LanguagePatronNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserAssetsRepository

/**
 * 分页加载要显示的数据
 */
class LanguagePatronViewModel(private val mRepository: UserAssetsRepository) :
  BaseNetViewModel() {

  /**
   * Holds the most recently created source and stays null until the pager first calls the factory.
   */
  private var pagingSource: PagingSource<String, LanguagePatronNetResponse>? = null

  /**
   * 赞助者列表的分页数据
   */
  val patronListPager = Pager(
    config = PagingConfig(
      pageSize = 10
    ),
    pagingSourceFactory = {
      val dataSource = createPatronPageDataSource()
      pagingSource = dataSource
      dataSource
    }
  ).flow.cachedIn(viewModelScope)

  private fun createPatronPageDataSource(): PagingSource<String, LanguagePatronNetResponse> {
    return object : PagingSource<String, LanguagePatronNetResponse>() {

      /**
       * Every load returns one page whose next key is the trail returned by the server, so the
       * pager requests following pages until no trail is returned.
       */
      override suspend fun load(params: LoadParams<String>): LoadResult<String, LanguagePatronNetResponse> {
        return try {
          // The first load has a null key, which is sent as an empty string.
          val netListDataResponse = mRepository.loadPatronList(params.key ?: "")
          if (isSuccess(netListDataResponse)) {
            val nextTrail = netListDataResponse.data?.nextTrail
            val list = netListDataResponse.data?.list ?: arrayListOf()
            // An empty or null trail gives a null nextKey, which ends paging.
            return LoadResult.Page(
              data = list,
              prevKey = null,
              nextKey = nextTrail?.takeIf { it.isNotEmpty() }
            )
          }
          // A response that fails the success check yields an empty final page, not an error.
          LoadResult.Page(
            data = arrayListOf(),
            prevKey = null,
            nextKey = null
          )
        } catch (exception: Exception) {
          // Exceptions become LoadResult.Error, so the pager reports an error state instead of
          // failing the collector.
          LoadResult.Error(exception)
        }
      }

      override fun getRefreshKey(state: PagingState<String, LanguagePatronNetResponse>): String? {
        // Returning null means every refresh reloads from the first page.
        return null
      }
    }
  }

  /**
   * 使列表失效
   */
  fun invalidatePagingSource() {
    // Nothing happens if no source has been created yet.
    pagingSource?.invalidate()
  }
}
