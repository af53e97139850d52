/*
 * Holds five paged contribution-history lists: topics, read-after, translations, translation votes
 * and feedback. Each list is exposed as read-only LiveData backed by a private mutable one. Every
 * load method follows the same path: it stops when no language is set, then fetches the paging
 * trail stored under its own key. If there is no trail, it republishes the current list; otherwise
 * it runs a repository request through launchNetRequest. On success it saves the response's next
 * trail under that key, then replaces or extends the list, so setLanguage must be called before
 * any load has an effect.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.dialog.FeedbackHistoryContributeData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterHistoryContributeData
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.RankingPatronRepository

/**
 * The repository supplies one history request per list; network handling is left to
 * launchNetRequest from BaseNetViewModel.
 */
class ContributeHistoryViewModel(private val repository: RankingPatronRepository) : BaseNetViewModel() {
    private val topicsLive = MutableLiveData<ArrayList<TopicDialogInfoNetResponse>>()
    val topics: LiveData<ArrayList<TopicDialogInfoNetResponse>>
        get() = topicsLive

    private val readAfterLive = MutableLiveData<ArrayList<ReadAfterHistoryContributeData>>()
    val readAfter: LiveData<ArrayList<ReadAfterHistoryContributeData>>
        get() = readAfterLive

    private val transLive = MutableLiveData<ArrayList<TranslationContributeData>>()
    val trans: LiveData<ArrayList<TranslationContributeData>>
        get() = transLive

    private val transVoteLive = MutableLiveData<ArrayList<TranslationContributeData>>()
    val transVote: LiveData<ArrayList<TranslationContributeData>>
        get() = transVoteLive

    private val feedbackLive = MutableLiveData<ArrayList<FeedbackHistoryContributeData>>()
    val feedback: LiveData<ArrayList<FeedbackHistoryContributeData>>
        get() = feedbackLive

    /**
     * Starts empty, so every load method returns without publishing anything until setLanguage
     * gives it a non-empty value.
     */
    private var language: String = ""

    /**
     * isUpdate true replaces the list with the response page; false appends to it, e.g. 20 shown
     * plus 10 received gives 30, while a refresh gives 10.
     */
    fun loadTopics(isUpdate: Boolean) {
        if (TextUtils.isEmpty(language)) {
            return
        }
        // getTrailValue gets both the refresh flag and this list's key; a null result means no
        // request is made.
        val nextTrail = getTrailValue(isUpdate, KEY_LOCAL_TRAIL_TOPIC)
        // No further page: republish the current list
        if (nextTrail == null) {
            // The elvis publishes an empty list when nothing was loaded yet, so observers still
            // receive a value instead of nothing.
            topicsLive.value = topicsLive.value ?: ArrayList()
            return
        }
        // The trail is saved before merging, so the next call continues from the page this
        // response points to, even if its list is null.
        launchNetRequest(
                requestBlock = {
                    repository.getTopicHistory(language, nextTrail)
                },
                successBlock = {
                    putTrailValue(KEY_LOCAL_TRAIL_TOPIC, it.data?.nextTrail)
                    val old = topicsLive.value ?: ArrayList()
                    if (isUpdate) {
                        // The same ArrayList instance is cleared and refilled, so observers
                        // receive the same object; reassigning value still notifies them.
                        old.clear()
                    }
                    old.addAll(it.data?.list ?: arrayListOf())
                    topicsLive.value = old
                }
        )
    }

    /**
     * Same flow as loadTopics, for read-after history under its own trail key.
     */
    fun loadReadAfter(isUpdate: Boolean) {
        if (TextUtils.isEmpty(language)) {
            return
        }
        val nextTrail = getTrailValue(isUpdate, KEY_LOCAL_TRAIL_READ)
        if (nextTrail == null) {
            readAfterLive.value = readAfterLive.value ?: ArrayList()
            return
        }
        launchNetRequest(
                requestBlock = {
                    repository.getReadAfterHistory(language, nextTrail)
                },
                successBlock = {
                    putTrailValue(KEY_LOCAL_TRAIL_READ, it.data?.nextTrail)
                    val old = readAfterLive.value ?: ArrayList()
                    if (isUpdate) {
                        old.clear()
                    }
                    old.addAll(it.data?.list ?: arrayListOf())
                    readAfterLive.value = old
                }
        )
    }

    /**
     * Same flow as loadTopics, for translation history under its own trail key.
     */
    fun loadTrans(isUpdate: Boolean) {
        if (TextUtils.isEmpty(language)) {
            return
        }
        val nextTrail = getTrailValue(isUpdate, KEY_LOCAL_TRAIL_TRANS)
        if (nextTrail == null) {
            transLive.value = transLive.value ?: ArrayList()
            return
        }
        launchNetRequest(
                requestBlock = {
                    repository.getTranslationHistory(language, nextTrail)
                },
                successBlock = {
                    putTrailValue(KEY_LOCAL_TRAIL_TRANS, it.data?.nextTrail)
                    val old = transLive.value ?: ArrayList()
                    if (isUpdate) {
                        old.clear()
                    }
                    old.addAll(it.data?.list ?: arrayListOf())
                    transLive.value = old
                }
        )
    }

    /**
     * Only assigns the field; existing lists and stored trails are kept until a load with isUpdate
     * succeeds for the new language.
     */
    fun setLanguage(language: String) {
        this.language = language
    }

    /**
     * Same flow as loadTopics, for translation-vote history; it shares the item type with trans
     * but keeps separate LiveData and trail key.
     */
    fun loadTransVote(isUpdate: Boolean) {
        if (TextUtils.isEmpty(language)) {
            return
        }
        val nextTrail = getTrailValue(isUpdate, KEY_LOCAL_TRAIL_TRANS_VOTE)
        if (nextTrail == null) {
            transVoteLive.value = transVoteLive.value ?: ArrayList()
            return
        }
        launchNetRequest(
                requestBlock = {
                    repository.getTranslationVoteHistory(language, nextTrail)
                },
                successBlock = {
                    putTrailValue(KEY_LOCAL_TRAIL_TRANS_VOTE, it.data?.nextTrail)
                    val old = transVoteLive.value ?: ArrayList()
                    if (isUpdate) {
                        old.clear()
                    }
                    old.addAll(it.data?.list ?: arrayListOf())
                    transVoteLive.value = old
                }
        )
    }

    /**
     * Same flow as loadTopics, for feedback history under its own trail key.
     */
    fun loadFeedback(isUpdate: Boolean) {
        if (TextUtils.isEmpty(language)) {
            return
        }
        val nextTrail = getTrailValue(isUpdate, KEY_LOCAL_TRAIL_FEEDBACK)
        if (nextTrail == null) {
            feedbackLive.value = feedbackLive.value ?: ArrayList()
            return
        }
        launchNetRequest(
                requestBlock = {
                    repository.getFeedbackHistory(language, nextTrail)
                },
                successBlock = {
                    putTrailValue(KEY_LOCAL_TRAIL_FEEDBACK, it.data?.nextTrail)
                    val old = feedbackLive.value ?: ArrayList()
                    if (isUpdate) {
                        old.clear()
                    }
                    old.addAll(it.data?.list ?: arrayListOf())
                    feedbackLive.value = old
                }
        )
    }

    /**
     * One distinct key per list keeps the five paging trails apart, so loading one list never
     * moves another's position.
     */
    companion object {
        private const val KEY_LOCAL_TRAIL_TOPIC = "LOCAL_TRAIL_TOPIC"
        private const val KEY_LOCAL_TRAIL_READ = "LOCAL_TRAIL_READS"
        private const val KEY_LOCAL_TRAIL_TRANS = "LOCAL_TRAIL_TRANS"
        private const val KEY_LOCAL_TRAIL_TRANS_VOTE = "LOCAL_TRAIL_TRANS_VOTE"
        private const val KEY_LOCAL_TRAIL_FEEDBACK = "LOCAL_TRAIL_FEEDBACK"
    }
}
