/*
 * No-argument callback object that performs no work when called.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object JoinRtcAction : () -> Unit {
    override fun invoke() {
        // noop
    }
}
