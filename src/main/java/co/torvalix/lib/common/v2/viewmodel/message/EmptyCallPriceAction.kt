/*
 * No-argument action whose invoke body is empty, so it does nothing.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object EmptyCallPriceAction : () -> Unit {
    override fun invoke() {
    }

}
