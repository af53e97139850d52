package co.torvalix.lib.common.v2.viewmodel.message

/** Executes the actual call end: resetCallState + endCall. */
internal class StopLiveAndEndAction(private val viewModel: ChatTeamViewModel) : () -> Unit {
    /**
     * Local call state is reset before endCall is issued.
     */
    override fun invoke() { viewModel.resetCallState(); viewModel.endCall() }
}
