/*
 * Error callback that ignores the message and the code and only runs onError.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class StopLiveOnError(private val onError: () -> Unit) :
    (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        onError.invoke()
    }
}
