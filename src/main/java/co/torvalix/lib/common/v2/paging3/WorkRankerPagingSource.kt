/*
 * Pages word rankings for one language straight from the repository, keyed by the server's trail
 * string. Because the refresh key is null, a refresh always starts again from the first page.
 */
package co.torvalix.lib.common.v2.paging3

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.dialog.WordRanking
import unnamed.NetApiRepository

class WorkRankerPagingSource(val lang: String, val repository: NetApiRepository) :
    PagingSource<String, WordRanking>() {
    private val tag = "WorkRankerPagingSource"
    override fun getRefreshKey(state: PagingState<String, WordRanking>): String? {
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, WordRanking> {
        return try {
            // Paging passes null for the initial load, and it is mapped to an empty trail for the
            // repository.
            val nextPage = params.key ?: ""
            val response = repository.request(lang, nextPage)
            val pagerData = response.data
            val tempList = pagerData?.list ?: emptyList<WordRanking>().toMutableList()
            val nextKey = pagerData?.nextTrail ?: ""
            // An empty trail becomes a null next key, so Paging appends nothing after this page.
            LoadResult.Page(tempList, null, if (TextUtils.isEmpty(nextKey)) null else nextKey)
        } catch (e: Exception) {
            // 网络请求失败，返回错误
            LoadResult.Error(e)
        }
    }
}
