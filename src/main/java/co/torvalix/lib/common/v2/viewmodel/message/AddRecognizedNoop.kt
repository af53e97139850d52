/*
 * A function object that does nothing when it is invoked.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object AddRecognizedNoop : () -> Unit {
	override fun invoke() = Unit
}
