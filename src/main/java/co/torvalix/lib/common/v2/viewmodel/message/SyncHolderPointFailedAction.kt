/*
 * Turns a (message, code) failure callback into onFailed, dropping both arguments.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal class SyncHolderPointFailedAction(private val onFailed: () -> Unit) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) { onFailed() }
}
