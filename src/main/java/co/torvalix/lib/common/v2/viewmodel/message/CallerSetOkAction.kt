/*
 * Provides a no-argument callback that does nothing when invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object CallerSetOkAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
