/*
 * Each invocation asks the view model to load the call tip again.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class LoadCallTipRetryAction(
	private val viewModel: FullLiveViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.loadCallTip()
	}
}
