/*
 * Keeps the state of one review, approves or rejects it, and sends the decision. setupReview
 * stores the media context and the original sentences, and setChangedSentences stores the edited
 * ones. approve and reject publish a decision through reviewResult, and submitReviewResult sends
 * that decision. Progress appears in changeData: one value before the request, then another on
 * success or on error.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalReviewResultData
import co.torvalix.lib.common.v2.bean.dialog.ReviewChangeData
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel

import java.util.ArrayList

import unnamed.DialogReviewRepository

class DialogReviewDetailViewModel(
    private val mRepository: DialogReviewRepository
) : BaseNetViewModel() {
    private val _changeData = MutableLiveData<ResponseChangeData<String>>()
    val changeData: LiveData<ResponseChangeData<String>> = _changeData

    //审核结果
    private val _reviewResult = MutableLiveData<LocalReviewResultData?>()
    val reviewResult: LiveData<LocalReviewResultData?> = _reviewResult

    private var mediaHash = ""
    private var mediaId = -1
    private var mediaLang = ""
    private val originalSentences = ArrayList<TorvalixDialogSentenceData>()
    /**
     * Holds its own copy of the list passed to setChangedSentences; buildChangeData compares it
     * with originalSentences.
     */
    private val changedSentences = ArrayList<TorvalixDialogSentenceData>()

    fun setupReview(
        mediaHash: String,
        mediaId: Int,
        mediaLang: String,
        sentenceList: ArrayList<TorvalixDialogSentenceData>
    ) {
        this.mediaHash = mediaHash
        this.mediaId = mediaId
        this.mediaLang = mediaLang
        this.originalSentences.clear()
        this.originalSentences.addAll(sentenceList)
    }

    fun setChangedSentences(sentenceList: List<TorvalixDialogSentenceData>) {
        this.changedSentences.clear()
        this.changedSentences.addAll(sentenceList)
    }

    fun approve(code: Int) {
        _reviewResult.value = LocalReviewResultData(code, false)
    }

    fun reject(code: Int) {
        _reviewResult.value = LocalReviewResultData(code, true)
    }

    fun clearReviewResult() {
        // Returning early when the value is already null keeps observers from getting a second
        // null.
        if (_reviewResult.value == null) {
            return
        }
        _reviewResult.value = null
    }

    fun submitReviewResult() {
        if (TextUtils.isEmpty(mediaHash)) {
            return
        }
        // The decision is read here, before the request starts, so an approve or reject call
        // during the request doesn't change what is sent.
        val reviewData = _reviewResult.value
        if (reviewData == null) {
            return
        }

        // Nothing is published if the hash or decision is missing; otherwise this value goes out
        // before the request.
        _changeData.value = makeResponseChangeData<String>(false, true)
        launchNetRequest(
            requestBlock = {
                if (reviewData.rejectFlag) {
                    mRepository.rejectReview(mediaHash, reviewData.code)
                } else {
                    mRepository.submitReview(mediaHash, reviewData.code, buildChangeData())
                }
            },
            successBlock = {
                _changeData.value = makeResponseChangeData<String>(true, false)
            },
            errBlock = { _, _ ->
                _changeData.value = makeResponseChangeData<String>(false, false)
            }
        )
    }


    /**
     * Returns null when DialogDataManage finds the sentences unchanged, so an approval then sends
     * no edits; otherwise it packs the hash, language, id and edited sentences.
     */
    private fun buildChangeData(): ReviewChangeData? {
        if (!DialogDataManage.isSentenceListChanged(originalSentences, changedSentences)) {
            return null
        }
        return ReviewChangeData(mediaHash, mediaLang, mediaId, changedSentences)
    }
}
