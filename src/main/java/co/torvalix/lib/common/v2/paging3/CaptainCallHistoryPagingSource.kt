/*
 * Loads the call history for one master hash, language and mode page by page from the repository,
 * and each response's cursor becomes the key of the next load. Failures are returned as error
 * results without being logged.
 */
package co.torvalix.lib.common.v2.paging3

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import unnamed.CaptainCallRepository

class CaptainCallHistoryPagingSource(private val masterHash :String
                                     ,  private val lang: String
                                     ,  private  val repository: CaptainCallRepository
                                     ,  private val mode : Int)
    : PagingSource<String, CaptainCallDataNetResponse>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, CaptainCallDataNetResponse> {
        return try {
            // With no key yet, the first request carries an empty cursor along with the fixed
            // hash, language and mode.
            val nextPage = params.key ?: ""
            val response = repository.fetchCaptainCallRecord(masterHash, lang,nextPage, mode)
            val data: List<CaptainCallDataNetResponse> = response.data?.list ?: arrayListOf()
            // For example, nextTrail "p2" gives nextKey "p2", while null or "" gives nextKey null,
            // which tells Paging there is no further page.
            var cursor = ""
            val nextTrail = response.data?.nextTrail
            if (nextTrail != null) {
                cursor = nextTrail
            }
            LoadResult.Page(
                data = data,
                prevKey = null, // 只能往下
                nextKey = (if (TextUtils.isEmpty(cursor)) null else cursor) // 如果是空字符串只能返回null，因为下一页一定要能分辨出是Null才能设置终止加载更多
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, CaptainCallDataNetResponse>): String? {
        return null // 如果需要刷新 比如我删除了一个列表数据要刷新这里就要设置知道来源于哪个page，这里不需要
    }
}
