package co.torvalix.lib.common.v2.viewmodel.message

/** Second callback of the stop-reason dialog: runs onStop directly. */
internal class ForwardStopAction(private val onStop: () -> Unit) : () -> Unit {
    /**
     * Unlike the confirm path, no stop reason is committed before onStop.
     */
    override fun invoke() { onStop() }
}
