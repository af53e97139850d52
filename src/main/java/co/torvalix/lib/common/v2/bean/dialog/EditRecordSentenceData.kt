/*
 * Three constructor indices locate a sentence; two nullable body fields carry its data.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import java.util.ArrayList

data class EditRecordSentenceData(
    val listIndex: Int,
    val recordPage: Int,
    val recordIndex: Int,
) {
    /**
     * Body properties such as this one are left out of the data-class equals, hashCode and copy.
     */
    var sentenceList: ArrayList<TorvalixDialogSentenceData>? = null
    var sentenceData: TorvalixDialogSentenceData? = null
}
