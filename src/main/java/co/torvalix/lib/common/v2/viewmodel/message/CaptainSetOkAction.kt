/*
 * A singleton callback taking no arguments whose invocation has no effect.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object CaptainSetOkAction : () -> Unit {
    override fun invoke() {
        // nothing
    }
}
