package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.LockedTill
import co.torvalix.lib.common.v2.bean.dialog.QuestionParent
import co.torvalix.lib.common.v2.bean.dialog.QuestionsList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The word review in sets: a set's questions, answering one (the server hands the next), ending the set. */
interface AnswerQuestionsApi {
    @GET("v2/word/reviewSet/questions")
    suspend fun loadQuestions(@Query("lang") lang: String): NetDataResponse<QuestionsList>

    /** {hash, answer}: 1 right, 0 wrong, -1 forgotten, -2 skipped. */
    @POST("v2/word/reviewSet/answer")
    suspend fun startReviewAnswer(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<QuestionParent>

    /** {setHash, lang, finished}: finished 1 when every question of the set was answered. */
    @POST("v2/word/reviewSet/end")
    suspend fun endReviewSet(@Body body: Map<String, @JvmSuppressWildcards Any>): NetDataResponse<LockedTill>
}
