/*
 * Writes the captured price and free-first-call values into the model's priceState and
 * freeFirstCallState, setting the price first.
 */
package co.torvalix.lib.common.v2.viewmodel.message

internal class SetPriceUpdateAction(
    private val model: ChatTeamViewModel,
    private val newPrice: Long,
    private val newFreeFirstCall: Int,
) : () -> Unit {
    override fun invoke() {
        model.priceState.value = newPrice
        model.freeFirstCallState.value = newFreeFirstCall
    }
}
