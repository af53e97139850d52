package unnamed

/**
 * What the caption editor's word panels report: the word text typed in, a new time range from the
 * audio track, an action picked from the word's pop-up (merge, split ...), the split confirmed,
 * and a panel closed without a change.
 */
interface EditorAction {
    fun onAffirm(wordText: String)

    fun onRangeChanged(start: Long, stop: Long)

    fun onEditorClick(actionType: Int)

    fun onSplit()

    fun onDismiss()
}
