/*
 * Describes one word edit by its line index, word index and action type; mutable fields hold the
 * neighbouring words, timing bounds with a default minimum interval of 50, and the split pieces.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData

data class LocalWordEditorActionData(
    val lineIndex: Int,
    val wordIndex: Int,
    val actionType: Int,
    val editorWord: TorvalixDialogWordData
) {
    var preWord: TorvalixDialogWordData? = null
    var afterWord: TorvalixDialogWordData? = null
    var showSwitchFlag: Boolean = true
    var editorActionType: Int = -1
    var editorMaxStop: Long = 0
    var editorMinStart: Long = 0
    var editorMinIntervalTime: Long = 50L
    var splitList = ArrayList<LocalWordSplitEditorData>()
}
