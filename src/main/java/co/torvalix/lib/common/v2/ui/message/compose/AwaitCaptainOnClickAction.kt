/*
 * Wraps a callback as a function object; invoking it just calls onClick.
 */
package co.torvalix.lib.common.v2.ui.message.compose

internal class AwaitCaptainOnClickAction(private val onClick: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        onClick()
    }
}
