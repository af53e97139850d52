/*
 * Holds the state of a Compose URL input screen. When a value yields a YouTube id that differs
 * from the last one resolved, it asks the repository to grab that URL and publishes either the
 * response or an error flag. A per-call sequence number lets only the newest request update state
 * or dismiss the activity's loading indicator.
 */
package co.torvalix.lib.common.v2.viewmodel.youtube

import androidx.compose.runtime.mutableStateOf
import co.torvalix.lib.common.util.YoutubeClipboardUtils
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.youtube.YoutubeUrlResponse
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.Logger2
import unnamed.YoutubeRepository

/**
 * @Des 输入 url
 */
class ImportUrlViewModel(private val mRepository: YoutubeRepository) : BaseNetViewModel()  {

    private val tag = "ImportUrlViewModel"
    /**
     * Stores the extracted id of the last successful lookup, not the full URL. A failed request
     * leaves it unchanged, so the same id can be tried again.
     */
    var currentUrl = ""
    val urlText = mutableStateOf("")
    val responseState = mutableStateOf<YoutubeUrlResponse?>(null)
    val errorState = mutableStateOf(false)
    private var requestSeq = 0

    fun updateText(text: String) {
        urlText.value = text
    }

    fun clearText() {
        urlText.value = ""
    }

    fun onValueChange(url: String, improtUrlActivity: ImportUrlActivity) {

        // 检查url是否合法
        val extractYoutubeId = YoutubeClipboardUtils.extractYoutubeId(url)

        // Skipped when no id can be extracted or the id matches the last success; urlText is still
        // updated below in both cases.
        if (extractYoutubeId != null && currentUrl != extractYoutubeId) {

            responseState.value = null
            improtUrlActivity.showLoading()

            // The counter is incremented before launch, so an older request that finishes late
            // fails the seq == requestSeq check. For example, seq 1 finishing after seq 2 started
            // is ignored.
            val seq = ++requestSeq
            CoroutinesTask().launchAsyncRequest(requestBlock = {
                mRepository.youtubeUrlGrab(url)
            }, successBlock = {
                if (seq == requestSeq) {
                    responseState.value = it
                    currentUrl = extractYoutubeId
                    improtUrlActivity.dismissLoading()

                    Logger2.instance.error(tag, "onValueChange: 1 $it")
                }
            }, errBlock = {
                if (seq == requestSeq) {
                    Logger2.instance.error(tag, "onValueChange: 2 $it")
                    errorState.value = true
                    improtUrlActivity.dismissLoading()
                }
            })
        }

        urlText.value = url
    }

    fun setError(error: Boolean) {
        errorState.value = error
    }

}
