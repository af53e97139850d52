/*
 * Sends votes on, and new text for, the sentences of a TranslationContributeData through
 * TranslationRepository, and reports progress on result. Each method first checks its target
 * sentence and returns silently, without touching result, if it finds none. Otherwise it posts a
 * result built with (false, true) and runs the call through launchNetRequest. It then posts (true,
 * false) on success or (false, false) on error. On success it also edits the matching sentence
 * object inside transData, so callers see the change through the data they passed in.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransCreatorData
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.TranslationRepository

class ContributeDetailViewModel(private val mTransRepository: TranslationRepository) : BaseNetViewModel() {

    private val mutableResult = MutableLiveData<ResponseChangeData<String>>()

    val result: LiveData<ResponseChangeData<String>> = mutableResult

    fun submitTranslate(
            transData: TranslationContributeData,
            transHash: String,
            isRight: Boolean,
            finishBlock: (index: Int) -> Unit,
    ) {
        // The same value is both sent with the vote and stored as the sentence's localStatus: 1
        // for a right vote, -1 otherwise.
        var status = -1
        if (isRight) {
            status = 1
        }
        val sentences = transData.sentences ?: arrayListOf()
        var operaIndex = -1
        // Takes the first sentence whose hash matches; for hashes [a, b, c] and transHash b,
        // operaIndex is 1.
        for ((index, tmpData) in sentences.withIndex()) {
            if (tmpData.hash == transHash) {
                operaIndex = index
                break
            }
        }

        // With no match no request is made, result keeps its old value and finishBlock is never
        // called.
        if (operaIndex == -1) {
            return
        }
        mutableResult.value = makeResponseChangeData<String>(false, true)
        // finishBlock runs only on success, after localStatus is set, and receives the voted
        // sentence's index.
        launchNetRequest(
                requestBlock = {
                    mTransRepository.voteTrans(transData.hash, transData.langTo, transHash, operaIndex, status)
                },
                successBlock = {
                    mutableResult.value = makeResponseChangeData<String>(true, false)
                    transData.sentences?.get(operaIndex)?.localStatus = status

                    var allOptable = true
                    val transDataSentences = sentences
                    for (data in transDataSentences) {
                        if (data.localStatus == 0) {
                            allOptable = false
                            break
                        }
                    }
                    finishBlock(operaIndex)
                },
                errBlock = { _, _ ->
                    mutableResult.value = makeResponseChangeData<String>(false, false)
                }
        )
    }

    fun submitNewTrans(
            transData: TranslationContributeData,
            lineIndex: Int,
            newTrans: String
    ) {
        val sentences = transData.sentences ?: return
        // An out-of-range or negative lineIndex, like a null sentence list, ends the call before
        // any result is posted.
        if (lineIndex < 0 || lineIndex >= sentences.size) {
            return
        }

        mutableResult.value = makeResponseChangeData<String>(false, true)
        launchNetRequest(
                requestBlock = {
                    mTransRepository.submitNewTrans(transData.hash, transData.langTo, lineIndex, newTrans)
                },
                successBlock = {
                    val creatorData = DialogSentenceTransCreatorData(AppGlobals.userPre.userHash, 0)
                    sentences[lineIndex].apply {
                        textTo = newTrans
                        translator = creatorData
                        localSelfFlag = true
                        localStatus = -9
                    }
                    mutableResult.value = makeResponseChangeData<String>(true, false).apply {
                        // This tag lets observers tell a new-translation success apart from a vote
                        // success.
                        response = "RESPONSE_TRANS_NEW"
                    }
                },
                errBlock = { _, _ ->
                    mutableResult.value = makeResponseChangeData<String>(false, false)
                }
        )
    }
}
