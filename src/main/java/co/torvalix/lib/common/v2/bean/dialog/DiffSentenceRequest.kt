/*
 * Groups a user hash, language, Long duration, sentence list and resStr into one request value.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

import java.util.ArrayList

data class DiffSentenceRequest(
    val userHash: String,
    val lang: String,
    val duration: Long,
    val sentences: ArrayList<TorvalixDialogSentenceData>,
    val resStr: String
)
