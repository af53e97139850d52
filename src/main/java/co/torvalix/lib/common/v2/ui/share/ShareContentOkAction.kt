/*
 * Wraps a callback as a no-argument action and forwards each invocation unchanged.
 */
package co.torvalix.lib.common.v2.ui.share

class ShareContentOkAction(private val onOk: () -> Unit) : () -> Unit {
    override fun invoke() {
        onOk()
    }
}
