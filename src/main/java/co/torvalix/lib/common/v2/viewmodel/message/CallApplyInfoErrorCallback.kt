/*
 * Failure handler that ignores message and code and just dismisses loading.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class CallApplyInfoErrorCallback(private val onDismissLoading: () -> Unit) :
    (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) = onDismissLoading()
}
