/*
 * Keeps, for one dialog and one chosen translation language, a cache of translation lists keyed by
 * sentence index, and exposes it through pages. Pages are fetched lazily from the repository, and
 * a new translation or vote is applied to the cached list only after the server accepts it. The
 * top-voted translation of each page is also copied into an optional skip-data map. setLocalDialog
 * must run before any page, submit or vote call, because it creates the cache and sets the
 * lateinit dialog. setTransLang clears the cache.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransCreatorData
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalTransCommentData
import co.torvalix.lib.common.v2.bean.dialog.LocalTransData
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.bean.dialog.TranslationUpdateSkipData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.TranslationRepository

class DialogTransViewModel(private val repository: TranslationRepository) : BaseNetViewModel() {

    /**
     * Reading this before setLocalDialog throws UninitializedPropertyAccessException.
     */
    private lateinit var localDialog: LocalDialogDetail

    /**
     * Stays null until setLocalDialog, and every mutating method returns early while it is null.
     */
    private val pagesMutable = MutableLiveData<HashMap<Int, LocalTransData>>()
    val pages: LiveData<HashMap<Int, LocalTransData>> = pagesMutable

    private val commentMutable: MutableLiveData<LocalTransCommentData> = MutableLiveData()
    val commentData: LiveData<LocalTransCommentData> = commentMutable

    private val responseMutable = MutableLiveData<ResponseChangeData<Any>>()
    val responseData: LiveData<ResponseChangeData<Any>> = responseMutable

    var transLang: String = ""
        private set

    /**
     * Builds a translation authored by the current user, with its timestamp in seconds. It is
     * placed first and then re-sorted, so it only stays ahead of entries with an equal net score
     * (a new one has zero) if the sort is stable.
     */
    private fun appendLocalTrans(idx: Int, str: String, hash: String) {
        val translationDataList = pagesMutable.value ?: return

        val selfUserData = AppGlobals.userPre.selfUserData
        val translator = DialogSentenceTransCreatorData(selfUserData.hash, 0).apply {
            this.name = selfUserData.name
            this.country = selfUserData.country
            this.avatarTime = selfUserData.avatarTime
        }
        val translationData = TransNetData(hash, str).apply {
            timestamp = System.currentTimeMillis() / 1000
            this.translator = translator
        }
        // If this page was never loaded, the translation is not stored locally, but pages is still
        // re-posted.
        translationDataList[idx]?.let {
            if (it.transData.size > 0) {
                it.transData.add(0, translationData)
            } else it.transData.add(translationData)

            // highest net vote count (ups - downs) first
            it.transData.sortWith { first, second -> (second.ups - second.downs) - (first.ups - first.downs) }
        }
        updateTransMap(idx)
        pagesMutable.postValue(translationDataList)
    }

    /**
     * On a cache miss this returns null and starts a load whose result arrives later through
     * pages. Every call made while the page is still missing launches another request.
     */
    fun getPageData(idx: Int): LocalTransData? {
        if (idx < 0) return null

        var localTransData: LocalTransData? = pagesMutable.value?.get(idx)
        if (localTransData != null) return localTransData

        launchNetRequest(
            { repository.getTransList(localDialog.dialogHash, transLang, idx) },
            { listData -> updateSentencePageData(idx, listData.translations) },
        )

        return localTransData
    }

    fun setLocalDialog(data: LocalDialogDetail) {
        pagesMutable.value = HashMap()
        localDialog = data
    }

    fun setCommentTrans(commentData: TransNetData) {
        commentMutable.value = LocalTransCommentData(commentData)
    }

    fun submitNewTrans(idx: Int, newTrans: String) {
        // The (false, true) state is posted before the request. It is replaced by (true, false)
        // with response "RESPONSE_NEW_TRANS" on success, or by (false, false) on failure.
        responseMutable.value = ResponseChangeData<Any>(false, true)
        launchNetRequest(
            { repository.submitNewTrans(localDialog.dialogHash, transLang, idx, newTrans) },
            { data ->
                appendLocalTrans(idx, newTrans, data.hash)
                makeResponseChangeData<Any>(true, false).apply {
                    response = "RESPONSE_NEW_TRANS"
                    responseMutable.value = this
                }
            },
            { _, _ ->
                responseMutable.value = ResponseChangeData<Any>(false, false)
            }
        )
    }

    fun submitVoteTrans(idx: Int, transHash: String, isUp: Boolean) {
        val vote = if (isUp) 1 else -1
        responseMutable.value = ResponseChangeData<Any>(false, true)
        launchNetRequest(
            { repository.voteTrans(localDialog.dialogHash, transLang, transHash, idx, vote) },
            {
                updateCommentTransVoteStatus(idx, transHash, vote)
                responseMutable.value = ResponseChangeData<Any>(true, false)
            },
            { _, _ ->
                responseMutable.value = ResponseChangeData<Any>(false, false)
            }
        )
    }

    /**
     * Undoes the user's previous vote before applying the new one. Example: myVote 1, ups 5, downs
     * 2, then vote -1 gives ups 4, downs 3, myVote -1. Repeating the same vote leaves the counts
     * unchanged.
     */
    private fun updateCommentTransVoteStatus(idx: Int, transHash: String, vote: Int) {
        val translationDataList = pagesMutable.value ?: return

        translationDataList[idx]?.apply {
            for (it in transData) {
                if (it.hash != transHash) continue
                when (it.myVote) {
                    -1 -> it.downs -= 1
                    1 -> it.ups -= 1
                }

                when (vote) {
                    -1 -> it.downs += 1
                    1 -> it.ups += 1
                }
                it.myVote = vote
                break
            }

            transData.sortWith { first, second -> (second.ups - second.downs) - (first.ups - first.downs) }
        }
        // The comment view is re-notified only if it shows the voted translation.
        refreshCommentTrans(transHash)
        updateTransMap(idx)
        pagesMutable.postValue(translationDataList)
    }

    fun refreshCommentTrans(transHash: String) {
        val localTransCommentData = commentMutable.value ?: return
        if (localTransCommentData.transData.hash != transHash) {
            return
        }
        // Assigning the same instance again makes observers run even though the object did not
        // change identity.
        commentMutable.value = localTransCommentData
    }

    /**
     * The lock only serializes calls to this method; the other mutators of the same map do not
     * take it.
     */
    @Synchronized
    fun updateSentencePageData(pageIdx: Int, pageTrans: ArrayList<TransNetData>?) {
        val translationDataList = pagesMutable.value ?: return

        // A page not yet cached is created from localDialog.sentenceList, so an index outside that
        // list throws.
        val translationData = translationDataList[pageIdx] ?: LocalTransData(
            localDialog.sentenceList[pageIdx]
        )
        translationData.transData.let {
            it.clear()
            // A null list from the server leaves the page empty.
            it.addAll(pageTrans ?: ArrayList())
            it.sortWith { first, second -> (second.ups - second.downs) - (first.ups - first.downs) }
        }
        translationDataList[pageIdx] = translationData
        updateTransMap(pageIdx)
        // The map is mutated in place, so pages.value reflects the change at once, before the
        // posted notification arrives.
        pagesMutable.postValue(translationDataList)
    }

    /**
     * While this is null, updateTransMap does nothing.
     */
    private var transSkipData: TranslationUpdateSkipData? = null

    // stores the top translation of the page in the skip data for the current language
    private fun updateTransMap(idx: Int) {
        val translationDataList = pagesMutable.value ?: return
        val localTransData = translationDataList[idx] ?: return
        // An empty page keeps whatever top translation was stored for it earlier.
        if (localTransData.transData.size <= 0) return
        val data = transSkipData ?: return
        val pageTransMap =
            data.transMap[transLang] ?: HashMap()
        pageTransMap[idx] =
            localTransData.transData[0].run { DialogSentenceTransData(text, comments) }
        data.transMap[transLang] = pageTransMap
    }

    /**
     * The translation's comment count is only ever raised. A count of 3 with 5 comments becomes 5,
     * while a count of 7 stays 7.
     */
    fun setCommentList(arrayList: ArrayList<CommentNetData>?) {
        commentMutable.value?.let {
            it.commentData = arrayList ?: ArrayList()
            val size = arrayList?.size ?: 0
            if (it.transData.comments < size) {
                it.transData.comments = size
            }
            commentMutable.value = it
        }
    }

    fun setTransLang(lang: String) {
        // Empty or unchanged languages are ignored, so the cached pages are only dropped on a real
        // switch and the next getPageData fetches them again.
        if (TextUtils.isEmpty(lang)) return
        if (transLang == lang) return
        transLang = lang
        pagesMutable.value = HashMap()
    }

    fun getDialogLang(): String? {
        return localDialog.dialogLang
    }

    fun getTransLangList(): ArrayList<String> {
        return localDialog.transLangAllList
    }

    fun setTransSkipData(data: TranslationUpdateSkipData?) {
        transSkipData = data
    }
}
