package unnamed

import co.torvalix.lib.common.v2.assist.AppEventUtils

/**
 * Usage events of the diamonds wallet (DiamondListActivity), sent through AppEventUtils.
 */
object UserStatistics {
    /** The diamonds list was opened; entry true for enter type 0, false for enter type 1. */
    fun trackDiamondEntry(entry: Boolean) {
        AppEventUtils.trackType("p_diamond", if (entry) 0 else 1)
    }

    fun trackDiamondQuestion() {
        AppEventUtils.track("diamond_question")
    }

    fun trackChannelSelected(channel: Int) {
        AppEventUtils.trackType("withdraw_channel", channel)
    }

    fun trackWithdrawResult(success: Boolean) {
        AppEventUtils.trackAction("withdraw_result", if (success) 1 else 0)
    }
}
