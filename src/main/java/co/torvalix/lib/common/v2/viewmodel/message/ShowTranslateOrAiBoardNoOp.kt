/*
 * Callback object whose invoke does nothing, for callers that need a function value.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object ShowTranslateOrAiBoardNoOp : () -> Unit {
    override fun invoke() {
    }
}
