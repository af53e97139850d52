/*
 * Failure handler that discards message and code, then runs onFailed.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class CallPriceFailureCallback(private val onFailed: () -> Unit) : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) = onFailed()
}
