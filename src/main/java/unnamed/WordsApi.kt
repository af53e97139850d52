package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.dialog.DictPron
import co.torvalix.lib.common.v2.bean.dialog.Question
import co.torvalix.lib.common.v2.bean.dialog.WordMiningStat
import co.torvalix.lib.common.v2.bean.dialog.WordsResponseData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Words and their dictionary entries (AppComponent's wordsRepository(): UserApiRepository). */
interface WordsApi {
    /** A dictionary entry in [lang], looked up from [sourceLang]; refresh 1 asks for the newest data. */
    @GET("v2/dict/{hash}")
    suspend fun getDict(
        @Path("hash") hash: String,
        @Query("lang") lang: String,
        @Query("sourceLang") sourceLang: String,
        @Query("refresh") refresh: Int
    ): NetDataResponse<WordsResponseData>

    /** {cancel}: 1 takes the word off the review list, 0 puts it back. */
    @POST("v2/dict/{hash}/review")
    suspend fun changeViewStatus(@Path("hash") hash: String, @Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse

    @GET("v2/dict/{hash}/pron")
    suspend fun getWordPron(@Path("hash") hash: String): NetDataResponse<DictPron>

    /** The spoken form of a text (a sentence rather than a dictionary word). */
    @GET("v2/text/{hash}/pron")
    suspend fun getTextPron(@Path("hash") hash: String): NetDataResponse<DictPron>

    @GET("v2/word/{hash}/question")
    suspend fun getWordQuestion(@Path("hash") wordHash: String): NetDataResponse<Question>

    @GET("v2/word/mining/stat")
    suspend fun getWordMiningStat(@Query("lang") lang: String): NetDataResponse<WordMiningStat>

    /** {hash, answer} of a word answered outside a review set. */
    @POST("v2/word/answer")
    suspend fun reviewAnswer(@Body body: Map<String, @JvmSuppressWildcards Any>): NetResponse
}
