package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.WordAcquired
import co.torvalix.lib.common.v2.bean.dialog.WordAcquiredTotal
import retrofit2.http.GET
import retrofit2.http.Query

/** The words the user has acquired in a language: the totals and the list, a page at a time. */
interface AcquiredVocabularyApi {
    @GET("v2/word/acquired/total")
    suspend fun getAcquiredTotal(@Query("lang") lang: String): NetDataResponse<WordAcquiredTotal>

    @GET("v2/word/acquired")
    suspend fun getAcquiredList(@Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<WordAcquired>
}
