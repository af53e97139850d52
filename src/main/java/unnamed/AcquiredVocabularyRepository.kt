package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.WordAcquired
import co.torvalix.lib.common.v2.bean.dialog.WordAcquiredTotal

/** Acquired words (AcquiredVocabularyViewModel and its paging source); [unlock] pages the list ("" = first page). */
class AcquiredVocabularyRepository(private val api: AcquiredVocabularyApi) {

    suspend fun getAcquiredTotal(lang: String): NetDataResponse<WordAcquiredTotal> = api.getAcquiredTotal(lang)

    suspend fun unlock(lang: String, trail: String): NetListDataResponse<WordAcquired> = api.getAcquiredList(lang, trail)
}
