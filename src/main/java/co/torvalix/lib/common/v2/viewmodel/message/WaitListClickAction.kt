/*
 * Singleton no-argument callback that does nothing when invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object WaitListClickAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
