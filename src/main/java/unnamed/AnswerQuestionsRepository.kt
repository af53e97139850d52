/*
 * Forwards the word review's three calls to AnswerQuestionsApi. Only the answer and end-of-set
 * calls reshape their arguments, packing them into field maps.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.dialog.LockedTill
import co.torvalix.lib.common.v2.bean.dialog.QuestionParent
import co.torvalix.lib.common.v2.bean.dialog.QuestionsList

/** The review-set side of the word review (AnswerQuestionsViewModel; AppComponent's answerQuestionsRepository()). */
class AnswerQuestionsRepository(private val api: AnswerQuestionsApi) {

    suspend fun loadQuestions(lang: String): NetDataResponse<QuestionsList> = api.loadQuestions(lang)

    /**
     * The map mixes a String hash with an Int answer, so the answer goes in as a number rather
     * than text.
     */
    suspend fun startReviewAnswer(hash: String, answer: Int): NetDataResponse<QuestionParent> =
        api.startReviewAnswer(mapOf("hash" to hash, "answer" to answer))

    /**
     * Sends finished as an Int next to the set hash and language.
     */
    suspend fun endReviewSet(setHash: String, lang: String, finished: Int): NetDataResponse<LockedTill> =
        api.endReviewSet(mapOf("setHash" to setHash, "lang" to lang, "finished" to finished))
}
