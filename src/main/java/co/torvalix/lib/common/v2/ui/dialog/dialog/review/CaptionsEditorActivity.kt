/*
 * Runs a caption-editing screen for one dialog, driven by a CaptionsEditorSkipData passed in the
 * "ENTER_DATA" extra. Both view models are seeded with the same hash, media type, language and
 * sentence list. Each edited sentence list from captionsEditorViewModel is forwarded to
 * dialogEditorViewModel, which submits it. On a successful response the edits are copied into
 * skipData before it is handed back. onSetupCreate reads the lateinit skipData, which only
 * verifyExtras assigns, so verifyExtras must succeed first.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CaptionsEditorSkipData
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogEditorViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ToastUtils

@AndroidEntryPoint
class CaptionsEditorActivity : Hilt_CaptionsEditorActivity() {

    private lateinit var skipData: CaptionsEditorSkipData

    private val dialogEditorViewModel by viewModels<DialogEditorViewModel>()

    private val captionsEditorViewModel by viewModels<CaptionsEditorViewModel>()

    // Replaces the skip data's sentences with the current edited sentences.
    private fun copySentenceList() {
        // If no edited list has been emitted yet, skipData keeps the sentences it arrived with.
        captionsEditorViewModel.sentencesLive.value?.let {
            skipData.sentenceList.apply {
                clear()
                addAll(it)
            }
        }
    }

    override fun verifyExtras(): Boolean {
        if (intent?.extras?.containsKey("ENTER_DATA") == true) {
            val serializable = intent.extras?.getSerializable("ENTER_DATA") ?: return false
            // Compares exact classes, so a subclass of CaptionsEditorSkipData is rejected.
            if (serializable.javaClass == CaptionsEditorSkipData::class.java) {
                return (serializable as CaptionsEditorSkipData).run {
                    // skipData is assigned even when the hash turns out empty and false is
                    // returned.
                    this@CaptionsEditorActivity.skipData = this
                    !TextUtils.isEmpty(this.dialogHash)
                }
            }
        }
        return false
    }

    override fun onSetupCreate() {
        captionsEditorViewModel.setTargetData(
            skipData.dialogHash,
            skipData.mediaType,
            skipData.mediaLang,
            skipData.sentenceList
        )
        dialogEditorViewModel.setMediaInfo(
            skipData.dialogHash,
            skipData.mediaType,
            skipData.mediaLang,
            skipData.sentenceList
        )

        // Observing with the activity as owner keeps the submit model in step with every edit
        // while the screen is active.
        captionsEditorViewModel.sentencesLive.observe(this@CaptionsEditorActivity) {
            dialogEditorViewModel.setChangedSentences(it)
        }
        setContent {
            CaptionsEditorScene(
                { finish() },
                { dialogEditorViewModel.submitEditorResult() },
                captionsEditorViewModel
            )
            // On success the sentences are copied first, so the data returned already holds the
            // edits.
            TorvalixNetResponseScene(
                dialogEditorViewModel.resultData.observeAsState(),
                onSuccessCallback = {
                    copySentenceList()
                    this@CaptionsEditorActivity.onSuccessDataFinish(skipData)
                    ToastUtils.showToast(R.string.contribute_caption_toast_success)
                }
            )
        }
    }

}
