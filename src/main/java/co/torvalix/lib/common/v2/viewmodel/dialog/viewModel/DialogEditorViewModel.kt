/*
 * Holds a media item's original sentences and an edited copy, and submits the edit as a review.
 * setMediaInfo stores the media hash, position, language and original sentences, and
 * setChangedSentences stores the edits. submitEditorResult builds a ReviewChangeData from both and
 * sends it, reporting progress and outcome through resultData.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.ReviewChangeData
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.DialogReviewRepository

class DialogEditorViewModel(
    private val mRepository: DialogReviewRepository
) : BaseNetViewModel() {
    /**
     * A private mutable source behind the read-only resultData.
     */
    private val resultLiveData = MutableLiveData<ResponseChangeData<String>>()
    val resultData:LiveData<ResponseChangeData<String>> = resultLiveData
    // 数据
    private var mediaHash="" //媒体的hash
    private var mediaPosition=-1 //位置
    private var mediaLang="" //语言
    private val sentences=ArrayList<TorvalixDialogSentenceData>() //原本的数据
    private val changedSentences=ArrayList<TorvalixDialogSentenceData>() //更改的数据

    fun buildChangeData(): ReviewChangeData? {
        // The result of isSentenceListChanged is stored in isEqual. When it is false, null is
        // returned and no change data is built.
        val isEqual=DialogDataManage.isSentenceListChanged(sentences, changedSentences)
        if(!isEqual){
            return null
        }
        return ReviewChangeData(mediaHash, mediaLang, mediaPosition, changedSentences)
    }
    // 设置数据
    fun setMediaInfo(mediaHash:String, position:Int, mediaLang:String, sentenceList: ArrayList<TorvalixDialogSentenceData>){
        this.mediaHash=mediaHash
        mediaPosition=position
        this.mediaLang=mediaLang
        // Clearing first means each call replaces the originals instead of adding to them.
        sentences.clear()
        sentences.addAll(sentenceList)
    }
    // 提交数据
    fun submitEditorResult(){
        // With no media hash set, submitting does nothing and posts no state.
        if(TextUtils.isEmpty(mediaHash)){return}
        resultLiveData.value=makeResponseChangeData<String>(false,true)
        val data=buildChangeData()
        // With no change data there is nothing to send. The same result as a successful request is
        // posted without calling the repository.
        if(data==null){
            resultLiveData.value=makeResponseChangeData<String>(true,false)
            return
        }
        launchNetRequest({
            // 进行请求操作
            mRepository.submitReview(mediaHash,data)
        },{//成功后返回数据
            resultLiveData.value=makeResponseChangeData<String>(true,false)

        },{ _, _ ->
            resultLiveData.value=makeResponseChangeData<String>(false,false)
        })
    }

    // set更改的数据
    fun setChangedSentences(sentenceList:List<TorvalixDialogSentenceData>){
        // Clearing first means each call replaces the edited list instead of adding to it.
        changedSentences.clear()
        changedSentences.addAll(sentenceList)
    }
}
