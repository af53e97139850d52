/*
 * A no-argument function object whose invocation does nothing at all.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object BottomBeautyClickNoop : () -> Unit {
	override fun invoke() = Unit
}
