/*
 * Describes a dialog to create: its language, accent and sentence list.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import java.util.ArrayList

/**
 * romanize is declared in the body, so equals and copy ignore it.
 */
data class CreateDialogData(
    val lang: String,
    val accent: String,
    val sentences: ArrayList<TorvalixDialogSentenceData> = ArrayList()
) {
    // 强制使用音标
    val romanize = 1
}
