/*
 * Retrofit service whose suspend methods each issue one GET under v2/contribute, built by
 * ContributeApiFactory. Every call sends the language code as the lang query. The topic tasks,
 * ranking, patrons and all history calls also send a trail query. Calls that return lists answer
 * NetListDataResponse, and those that return one object answer NetDataResponse.
 */
package unnamed

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.dialog.ContributeMainNetResponse
import co.torvalix.lib.common.v2.bean.dialog.ContributeStatsNetResponse
import co.torvalix.lib.common.v2.bean.dialog.FeedbackContributeData
import co.torvalix.lib.common.v2.bean.dialog.FeedbackHistoryContributeData
import co.torvalix.lib.common.v2.bean.dialog.RankingContributeNetResponse
import co.torvalix.lib.common.v2.bean.dialog.RankingPatronUserListNetResponse
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterContributeData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterHistoryContributeData
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The contribute tab: the tasks of a language (topics to record, sentences to translate, read-afters
 * to rate, feedback to answer), my contribution stats and history, the contributors' ranking and the
 * patrons' pot. [kind] of the history: topic, readAfter, translation, translationVote, feedback.
 */
interface ContributeApi {

    /**
     * Both the main page and the stats are fetched by language alone, with no trail.
     */
    @GET("v2/contribute/main")
    suspend fun getContributeMain(@Query("lang") lang: String): NetDataResponse<ContributeMainNetResponse>

    @GET("v2/contribute/stats")
    suspend fun getContributeStats(@Query("lang") lang: String): NetDataResponse<ContributeStatsNetResponse>

    /**
     * Of the task lists, only topics take trail; the translation, read-after and feedback task
     * lists are requested by lang alone.
     */
    @GET("v2/contribute/tasks/topic")
    suspend fun getTopicTasks(@Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<TopicNetResponse>

    @GET("v2/contribute/tasks/translation")
    suspend fun getTranslationTasks(@Query("lang") lang: String): NetListDataResponse<TranslationContributeData>

    /**
     * Returns the single next translation task as one object, unlike getTranslationTasks, which
     * returns a list of the same type.
     */
    @GET("v2/contribute/tasks/translation/next")
    suspend fun getTranslationTask(@Query("lang") lang: String): NetDataResponse<TranslationContributeData>

    @GET("v2/contribute/tasks/readAfter")
    suspend fun getReadAfterTasks(@Query("lang") lang: String): NetListDataResponse<ReadAfterContributeData>

    @GET("v2/contribute/tasks/feedback")
    suspend fun getFeedbackTasks(@Query("lang") lang: String): NetListDataResponse<FeedbackContributeData>

    /**
     * Ranking and patrons each answer one response object rather than a NetListDataResponse, even
     * though they take trail like the lists do.
     */
    @GET("v2/contribute/ranking")
    suspend fun getRanking(@Query("lang") lang: String, @Query("trail") trail: String): NetDataResponse<RankingContributeNetResponse>

    @GET("v2/contribute/patrons")
    suspend fun getPatrons(@Query("lang") lang: String, @Query("trail") trail: String): NetDataResponse<RankingPatronUserListNetResponse>

    /**
     * Topic history answers TopicDialogInfoNetResponse items, not the TopicNetResponse of
     * getTopicTasks, so the two lists have different item types.
     */
    @GET("v2/contribute/history/topic")
    suspend fun getTopicHistory(@Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<TopicDialogInfoNetResponse>

    @GET("v2/contribute/history/readAfter")
    suspend fun getReadAfterHistory(@Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<ReadAfterHistoryContributeData>

    /** [kind] translation (my translations) or translationVote (translations I voted on). */
    @GET("v2/contribute/history/{kind}")
    suspend fun getTranslationHistory(@Path("kind") kind: String, @Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<TranslationContributeData>

    /**
     * Feedback history has its own path and item type, unlike the translation histories, which
     * share the kind path.
     */
    @GET("v2/contribute/history/feedback")
    suspend fun getFeedbackHistory(@Query("lang") lang: String, @Query("trail") trail: String): NetListDataResponse<FeedbackHistoryContributeData>
}
