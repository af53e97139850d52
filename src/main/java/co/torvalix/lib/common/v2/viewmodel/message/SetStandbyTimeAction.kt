package co.torvalix.lib.common.v2.viewmodel.message

/** Captures nextStandbyAt and writes it into standbyLiveData. */
internal class SetStandbyTimeAction(
    private val viewModel: ChatTeamViewModel,
    private val nextStandbyAt: Long
) : () -> Unit {
    /**
     * LiveData.setValue must be called on the main thread.
     */
    override fun invoke() { viewModel.standbyAt.value = nextStandbyAt }
}
