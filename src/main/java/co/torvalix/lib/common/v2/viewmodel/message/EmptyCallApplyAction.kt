/*
 * No-op action with no arguments; invoking it does nothing.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object EmptyCallApplyAction : () -> Unit {
    override fun invoke() = Unit
}
