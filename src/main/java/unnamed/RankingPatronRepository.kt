/*
 * Passes each call straight through to ContributeApi and returns its response unchanged, holding
 * no state, so callers see the server's success and error shapes as they are. Task lists and
 * histories come as NetListDataResponse. The main page, stats, a single translation task, the
 * ranking and the patron list come as NetDataResponse.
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

/**
 * The contribute tab's data (AppComponent's contributeRepository): tasks of a language, my stats and
 * contribution history, the contributors' ranking and the patrons of a language.
 */
class RankingPatronRepository(private val api: ContributeApi) {

    suspend fun getContributeMain(lang: String): NetDataResponse<ContributeMainNetResponse> = api.getContributeMain(lang)

    suspend fun fetchContributeStats(lang: String): NetDataResponse<ContributeStatsNetResponse> = api.getContributeStats(lang)

    /**
     * Topic tasks are the only task list that also takes a trail, passed through as given; the
     * other task lists take the language alone.
     */
    suspend fun fetchTopicTasks(lang: String, trail: String): NetListDataResponse<TopicNetResponse> = api.getTopicTasks(lang, trail)

    suspend fun fetchTranslationTasks(lang: String): NetListDataResponse<TranslationContributeData> = api.getTranslationTasks(lang)

    /** One more sentence to translate, in place of one just done. */
    suspend fun fetchTranslationTask(lang: String): NetDataResponse<TranslationContributeData> = api.getTranslationTask(lang)

    suspend fun fetchReadAfterTasks(lang: String): NetListDataResponse<ReadAfterContributeData> = api.getReadAfterTasks(lang)

    suspend fun fetchFeedbackTasks(lang: String): NetListDataResponse<FeedbackContributeData> = api.getFeedbackTasks(lang)

    /**
     * The ranking comes back as one object, not a list response, although it is also fetched by
     * trail.
     */
    suspend fun getRankingUserList(lang: String, trail: String): NetDataResponse<RankingContributeNetResponse> =
        api.getRanking(lang, trail)

    suspend fun fetchPatronList(lang: String, trail: String): NetDataResponse<RankingPatronUserListNetResponse> =
        api.getPatrons(lang, trail)

    /**
     * Topic history returns dialog infos rather than the TopicNetResponse items of the topic
     * tasks.
     */
    suspend fun getTopicHistory(lang: String, trail: String): NetListDataResponse<TopicDialogInfoNetResponse> =
        api.getTopicHistory(lang, trail)

    suspend fun getReadAfterHistory(lang: String, trail: String): NetListDataResponse<ReadAfterHistoryContributeData> =
        api.getReadAfterHistory(lang, trail)

    /**
     * Translation history and vote history share one endpoint; only the first argument,
     * "translation" here and "translationVote" below, tells them apart.
     */
    suspend fun getTranslationHistory(lang: String, trail: String): NetListDataResponse<TranslationContributeData> =
        api.getTranslationHistory("translation", lang, trail)

    suspend fun getTranslationVoteHistory(lang: String, trail: String): NetListDataResponse<TranslationContributeData> =
        api.getTranslationHistory("translationVote", lang, trail)

    /**
     * Feedback history has its own item type, FeedbackHistoryContributeData, unlike the feedback
     * tasks' FeedbackContributeData.
     */
    suspend fun getFeedbackHistory(lang: String, trail: String): NetListDataResponse<FeedbackHistoryContributeData> =
        api.getFeedbackHistory(lang, trail)
}
