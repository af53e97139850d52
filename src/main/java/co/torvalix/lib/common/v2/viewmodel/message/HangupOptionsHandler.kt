/*
 * Shows the early-stop dialog with the server's reasons, and offers the refund only for a
 * reconnected call. When a reason is picked, it is committed first, and the exit waits for the
 * server's success. Closing the dialog exits at once. In both cases the captain stops the call,
 * while anyone else resets and exits.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.bean.message.KeyLabel
import unnamed.ChunkedLogger

internal class HangupOptionsHandler(
	private val viewModel: FullLiveViewModel,
	private val callHash: String,
) : (List<KeyLabel>) -> Unit {
	override fun invoke(it: List<KeyLabel>) {
		DialogUtils.showCallEarlyStop(
			viewModel.activity,
			stopReason = it,
			isCaptain = viewModel.checkCaptainSelf(),
			showRefund =  viewModel.isReconnectFor(),
		onBtnClick = { reason, invalid ->
			viewModel.commitStopReason(callHash, reason, invalid) {
				ChunkedLogger.error(viewModel.TAG, "isMasterSelf() ${viewModel.checkCaptainSelf()}")
				if (viewModel.checkCaptainSelf()) viewModel.stopCall() else viewModel.resetCallAndExit()
			}
		},
		onClose = {
			ChunkedLogger.error(viewModel.TAG, "isMasterSelf() ${viewModel.checkCaptainSelf()}")
			if (viewModel.checkCaptainSelf()) viewModel.stopCall() else viewModel.resetCallAndExit()
		})
	}
}
