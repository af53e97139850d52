/*
 * Carries a sentence's word list and target index, with mutable text, selection and output-path
 * fields.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData

data class LocalShareSaveSentenceActionData(
    val wordData: ArrayList<TorvalixDialogWordData>,
    val targetIndex: Int,
) {
    var wordText = ""
    var transText = ""
    /**
     * Starts at -1, which lies outside any valid index of wordData.
     */
    var selectedIndex = -1
    var outPath = ""
}
