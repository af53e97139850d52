/*
 * Invoking it asks the view model to load the current call tip.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class LoadCallTipAction(
	private val viewModel: FullLiveViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.loadCallTip()
	}
}
