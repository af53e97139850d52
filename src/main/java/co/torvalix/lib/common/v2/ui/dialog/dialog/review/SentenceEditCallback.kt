package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel

import unnamed.EditorActionCallback

/**
 * Forwards each editor event to the model unchanged and holds no state besides it, so rebuilding
 * one per recomposition loses nothing.
 */
class SentenceEditCallback(val model: CaptionsEditorViewModel) : EditorActionCallback {
    override fun onWordTextChange(wordText: String) {
        model.updateWordText(wordText)
    }

    override fun onWordTimeChange(start: Long, end: Long) {
        model.updateWordTime(start, end)
    }

    override fun onEditorAction(action: Int) {
        model.applyEditorAction(action)
    }

    override fun onCommit() {
        model.commitEdit()
    }

    override fun onApplySplitList() {
        model.applySplitList()
    }
}
