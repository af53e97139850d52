/*
 * No-argument callback object whose invocation leaves all state untouched.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object SetPriceNoopAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
