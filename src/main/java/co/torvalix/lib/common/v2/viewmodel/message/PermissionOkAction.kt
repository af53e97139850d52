/*
 * Singleton callback with no arguments that does nothing when invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object PermissionOkAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
