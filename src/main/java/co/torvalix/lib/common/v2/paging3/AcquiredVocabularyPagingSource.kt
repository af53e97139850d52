/*
 * Loads one language's acquired vocabulary page by page from the repository, passing the cursor
 * returned with each response as the key of the next load. Loading only moves forward, and a
 * refresh always restarts from the first load.
 */
package co.torvalix.lib.common.v2.paging3

import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import unnamed.Logger2
import co.torvalix.lib.common.v2.bean.dialog.WordAcquired
import unnamed.AcquiredVocabularyRepository

class AcquiredVocabularyPagingSource(
    private val lang: String,
    private val repository: AcquiredVocabularyRepository
) : PagingSource<String, WordAcquired>() {
    private val logTag = "AcquiredVocabularyPagin"
    override suspend fun load(params: LoadParams<String>): LoadResult<String, WordAcquired> {
        return try {
            // The first load has no key, so an empty cursor is sent.
            val nextPage = params.key ?: ""
            val response = repository.unlock(lang, nextPage)
            val data: List<WordAcquired> = response.data?.list ?: listOf()
            // A null or empty nextTrail both leave the cursor empty, which becomes a null nextKey
            // and ends loading.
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
            Logger2.error(logTag,"e " + e.localizedMessage)
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<String, WordAcquired>): String? {
        return null // 如果需要刷新 比如我删除了一个列表数据要刷新这里就要设置知道来源于哪个page，这里不需要
    }
}
