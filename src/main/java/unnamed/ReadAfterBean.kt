package unnamed

import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalReadsSentenceData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordChangeData

/**
 * One sentence row of the read-after list (ReadAfterActivity builds one per sentence index). The
 * adapter replaces the record status, sentence, display settings and play position in place and
 * rebinds the row with the field's name as payload.
 */
class ReadAfterBean(
    val index: Int,
    var recordStatus: ReadAfterRecordChangeData,
    var localReadsSentenceData: LocalReadsSentenceData,
    var localDialogActionData: LocalDialogActionData,
    var playingData: Long
)

/**
 * The trailing row of the read-after list; enabled once every sentence has a recording.
 */
class ReadAfterEndBean(var enabled: Boolean)
