package co.torvalix.lib.common.v2.viewmodel.message

/** Runs onStop once the stop reason has been committed. */
internal class StopLiveNotifyAction(private val onStop: () -> Unit) : () -> Unit {
    /**
     * Forwards without arguments, so onStop runs once per invoke.
     */
    override fun invoke() { onStop() }
}
