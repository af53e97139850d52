/*
 * Loads a paged patron ranking list, where each page is fetched from the repository using the
 * language set by setLang and a string cursor. The Pager builds a new PagingSource each time the
 * previous one is invalidated, and the field keeps the newest one so invalidatePagingSource can
 * force a reload. Only the first page also pushes its patron summary into patronList. The language
 * is read at load time, so setLang should run before collection starts or before an invalidation.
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
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronUserListNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronUserNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.RankingPatronRepository

/**
 * 赞贡榜
 */
class ContributeRankingPatronViewModel(
  private val mRepository: RankingPatronRepository
): BaseNetViewModel() {
  
  /**
   * Holds the newest source the Pager created; invalidating it makes the Pager build a fresh one
   * and reload from the first page.
   */
  private var pagingSource: PagingSource<String, RankingPatronUserNetResponse>? = null
  
  /**
   * 网络加载get全部
   */
  val patronPagingFlow = Pager(
    PagingConfig(10)
  ) {
    // The Pager calls this factory again after each invalidation, so the field always tracks the
    // source in use.
    createPageDataSource().also {
      this.pagingSource = it
    }
  }.flow.cachedIn(viewModelScope)
  
  
  private val patronListState = MutableLiveData<RankingPatronNetResponse?>()
  val patronList: LiveData<RankingPatronNetResponse?> = patronListState
  
  /**
   * Empty until setLang runs; a change takes effect only on the next load.
   */
  private var lang = ""
  /**
   * 语言类型
   */
  fun setLang(lang: String) {
    this.lang = lang
  }
  
  /**
   * 发送赞贡榜
   */
  fun postPatronList(
    netData: RankingPatronUserListNetResponse?,
  ) {
    // A null response or a missing patron field sets the LiveData to null.
    val patrons = netData?.patron
    patronListState.value = patrons
  }
  
  /**
   * get获取赞贡榜
   */
  private fun createPageDataSource(
  ): PagingSource<String, RankingPatronUserNetResponse> {
    return object: PagingSource<String, RankingPatronUserNetResponse>() {
      override fun getRefreshKey(
        state: PagingState<String, RankingPatronUserNetResponse>
      ): String? {
        // Returning null makes every refresh restart from the first page, with an empty key,
        // instead of near the current position.
        return null
      }
      
      override suspend fun load(
        params: LoadParams<String>
      ): LoadResult<String, RankingPatronUserNetResponse> {
        return try {
          // A null key, on the initial load or a refresh, becomes the empty string, which marks
          // the first page.
          val page = params.key ?: ""
          val res = mRepository.fetchPatronList(
            lang, page
          )
          if (isSuccess(res)) {
            // Only the first page posts the summary; later pages leave patronList unchanged.
            if (TextUtils.isEmpty(page)) {
              val patronNetData = res.data
              postPatronList(patronNetData)
            }
            // An empty or missing cursor becomes a null next key, which ends paging: nextTrail
            // "abc" loads the next page with key "abc", while "" stops.
            val next = res.data?.nextTrail ?: ""
            val items: MutableList<RankingPatronUserNetResponse> = res.data?.list ?: ArrayList()
            // The previous key is always null, so the list only pages forward.
            LoadResult.Page(items, null, next.ifEmpty { null })
          } else {
            // A failed response ends paging with an empty page rather than an error result.
            val items: MutableList<RankingPatronUserNetResponse> = ArrayList()
            LoadResult.Page(items, null, null)
          }
        } catch(e: Exception) {
          // A thrown exception becomes an error result, which the Paging library can retry.
          LoadResult.Error(e)
        }
      }
    }
  }
  
  /**
   * 刷新数据
   */
  fun invalidatePagingSource() {
    // This does nothing until collection has created a source.
    pagingSource?.invalidate()
  }
  
}
