/*
 * Adapts a (message, code) error callback to onError, discarding both.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal class StopLiveErrorAction(private val onError: () -> Unit) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) { onError() }
}
