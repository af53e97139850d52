/*
 * Error handler taking message and code that ignores both and returns Unit.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object EmptyCallSetErrorCallback : (String, Int) -> Unit {
    override fun invoke(message: String, code: Int) = Unit
}
