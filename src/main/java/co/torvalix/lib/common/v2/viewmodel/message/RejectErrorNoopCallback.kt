/*
 * Error handler object that ignores both message and code entirely.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal object RejectErrorNoopCallback : (String, Int) -> Unit {
    override fun invoke(msg: String, code: Int) {
        // noop
    }
}
