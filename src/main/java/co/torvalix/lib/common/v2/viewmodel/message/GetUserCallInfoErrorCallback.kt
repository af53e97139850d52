/*
 * Error handler that ignores the message and code and only calls the supplied onDismissLoading
 * action.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal class GetUserCallInfoErrorCallback(
    private val onDismissLoading: () -> Unit,
) : (String, Int) -> Unit {
    override fun invoke(
        msg: String,
        code: Int,
    ) {
        onDismissLoading()
    }
}
