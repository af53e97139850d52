/*
 * Another empty no-argument action; invoking it has no effect.
 */
package co.torvalix.lib.common.v2.viewmodel.message

private object EmptyCallPriceOtherAction : () -> Unit {
    override fun invoke() {
    }

}
