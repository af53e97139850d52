package co.torvalix.lib.common.v2.viewmodel.message

/** Second callback of showDialogAndStopLive: dismisses the loading overlay. */
internal class StopLiveDismissAction(private val viewModel: ChatTeamViewModel) : () -> Unit {
    /**
     * Only hides the loading overlay; call state is left untouched.
     */
    override fun invoke() { viewModel.activity.dismissLoading() }
}
