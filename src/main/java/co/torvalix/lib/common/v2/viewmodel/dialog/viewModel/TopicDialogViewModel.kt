/*
 * Keeps one topic's header and a paged list of its dialog entries as LiveData for the UI.
 * setTopicParams has to run first: requests send the stored topic hash and target language, and
 * addSuperSimpleDialog does nothing while the hash is empty. updateOrLoadData fetches a page with
 * a stored trail value and either replaces or extends the list. addSuperSimpleDialog puts a dialog
 * that was cached after creation at the front of the list.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.dialog.SuperSimpleDialogNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicDetailInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicDetailNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.repository.dialog.DialogFeedRepository
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.DialogSkipCache

class TopicDialogViewModel(mRepository: DialogFeedRepository) : BaseNetViewModel() {

    private val repository: DialogFeedRepository = mRepository

    private val mutableTopic: MutableLiveData<TopicDetailInfoNetResponse> = MutableLiveData()
    val topic: LiveData<TopicDetailInfoNetResponse> = mutableTopic
    private val mutableItems: MutableLiveData<ArrayList<TopicDialogInfoNetResponse>> = MutableLiveData()
    val items: LiveData<ArrayList<TopicDialogInfoNetResponse>> = mutableItems

    private var topicHash = ""
    private var targetLang = ""

    fun updateOrLoadData(isUpdate: Boolean) {
        val trail: String? = getTrailValue(isUpdate, TRAIL_KEY)
        // With no trail, no request is made. The current list, or a new empty one, is posted again
        // so that observers still receive a value.
        if (trail == null) {
            mutableItems.value = mutableItems.value ?: arrayListOf()
            return
        }
        this.launchNetRequest({
            repository.sendFeedback(topicHash, targetLang, trail)
        }, {
            val netSimpleResult: TopicDetailNetResponse? = it.data
            val trail = netSimpleResult?.nextTrail
            // The next trail is stored even when it is null, and a null stored trail makes a later
            // call take the early return above.
            putTrailValue(TRAIL_KEY, trail)

            // The current list is changed in place and then assigned back, so LiveData tells
            // observers about the change.
            val curTempList = mutableItems.value ?: arrayListOf()
            // A refresh replaces the topic header and clears the old entries before the new page
            // is appended.
            if (isUpdate) {
                mutableTopic.value = it.data?.topic
                curTempList.clear()
            }
            curTempList.addAll(it.data?.list ?: arrayListOf())
            mutableItems.value = curTempList
        })
    }

    // Inserts the just-created dialog at the top of the list when it belongs to the current topic.
    fun addSuperSimpleDialog(hash: String) {
        if (TextUtils.isEmpty(topicHash)) return
        if (TextUtils.isEmpty(hash)) return

        val result: SuperSimpleDialogNetResponse = DialogSkipCache.getCreateResult() ?: return

        // The cached result must match both the given hash and the current topic hash. If either
        // check fails, the result stays in the cache.
        if (result.hash != hash) return
        if (result.hash != topicHash) return

        val dialogItem = TopicDialogInfoNetResponse(result.hash)
        dialogItem.mediaType = result.mediaType
        dialogItem.imgThumb = result.imgThumb
        dialogItem.title = result.title
        dialogItem.translation = result.translation
        dialogItem.localMediaFlag = result.localMediaFlag
        dialogItem.user = AppGlobals.userPre.selfUserData

        dialogItem.user?.langsNative?.clear()
        dialogItem.user?.langsStudy?.clear()

        // The cache is cleared only after every check has passed, so the same result cannot be
        // inserted twice.
        DialogSkipCache.clearCreateResult()

        val cacheList =
            mutableItems.value ?: arrayListOf<TopicDialogInfoNetResponse>()
        cacheList.add(0, dialogItem)
        mutableItems.value = cacheList
    }

    /**
     * Example: a native language list of ["en"] with targetLang "fr" returns true. An empty list
     * or an empty first entry also returns true.
     */
    fun needsLangUpdate(): Boolean {
        val userLangs = AppGlobals.userPre.nativeLangList
        val userLang = if (userLangs.size > 0) userLangs[0] else ""
        if (TextUtils.isEmpty(userLang)) return true
        return userLang != targetLang
    }

    fun setTopicParams(topicHash: String, targetLang: String) {
        this.topicHash = topicHash
        this.targetLang = targetLang
    }

    companion object {
        private const val TRAIL_KEY = "NEXT_TRAIL"
    }
}
