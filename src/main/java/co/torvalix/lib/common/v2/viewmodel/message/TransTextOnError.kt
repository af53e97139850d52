/*
 * Failure callback for text translation that ignores both arguments and only runs onFailed.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private class TransTextOnError(
    private val onFailed: () -> Unit
) : (String, Int) -> Unit {
    override fun invoke(code: String, status: Int) {
        onFailed.invoke()
    }
}
