/*
 * Turns EditorAction events into CaptionsEditorViewModel calls, passing each event's arguments
 * unchanged to one model method.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel

import unnamed.EditorAction

class SentenceEditCallback(val model: CaptionsEditorViewModel) : EditorAction {
    override fun onAffirm(wordText: String) {
        model.updateWordText(wordText)
    }

    override fun onRangeChanged(start: Long, stop: Long) {
        model.updateWordTime(start, stop)
    }

    override fun onEditorClick(actionType: Int) {
        model.applyEditorAction(actionType)
    }

    /**
     * Clears the editor action that the screen's rows, header and dialog observe.
     */
    override fun onDismiss() {
        model.clearEditorAction()
    }

    override fun onSplit() {
        model.applySplitList()
    }
}
