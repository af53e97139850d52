/*
 * Serializable holder of a dialog's hash, media details and caption sentences; equals and hashCode
 * compare only dialogHash.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import java.io.Serializable

data class CaptionsEditorSkipData(val dialogHash: String) : Serializable {

    var mediaLang = ""
    var mediaType = -1
    var creatorUserHash = ""
    var bkgColor = ""
    var sentenceList = ArrayList<TorvalixDialogSentenceData>()

}
