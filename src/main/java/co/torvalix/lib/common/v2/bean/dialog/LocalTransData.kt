/*
 * Pairs a sentence title with a mutable TransNetData list that starts empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

data class LocalTransData(
    val titleData: TorvalixDialogSentenceData
) {
    var transData = ArrayList<TransNetData>()
}
