package unnamed

import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.NewTranslationResponse
import co.torvalix.lib.common.v2.bean.dialog.TransListNetData
import co.torvalix.lib.common.v2.bean.dialog.TranslationNewRequest
import co.torvalix.lib.common.v2.bean.dialog.TranslationVoteRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Translations of a dialog's sentences: the translations of one line into a language, a new
 * translation of a line, a vote on one (1 up, -1 down).
 */
interface TranslationApi {

    @GET("v2/dialog/{hash}/translations/{line}")
    suspend fun getTransList(
        @Path("hash") dialogHash: String,
        @Path("line") line: Int,
        @Query("lang") lang: String,
    ): TransListNetData

    @POST("v2/translation/new")
    suspend fun submitNewTrans(@Body body: TranslationNewRequest): NewTranslationResponse

    @POST("v2/translation/vote")
    suspend fun voteTrans(@Body body: TranslationVoteRequest): NetResponse
}
