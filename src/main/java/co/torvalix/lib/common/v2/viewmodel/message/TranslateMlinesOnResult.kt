/*
 * Result callback for multi-line translation that pairs each source line in tests with the
 * translation at the same index and stores these pairs as the answer of the selected recognized
 * item.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.RecognizedListAnswer
import co.torvalix.lib.common.v2.bean.message.Translations

internal class TranslateMlinesOnResult(
    private val tests: MutableList<String>,
    private val viewModel: FullLiveViewModel
) : (NetDataResponse<Translations>) -> Unit {
    override fun invoke(it: NetDataResponse<Translations>) {
        // A response without a translations list leaves the selection unchanged.
        if (it.data?.translations != null) {
            // Pairs follow the indices of tests: with 3 lines and 2 translations the third line
            // gets "", and any surplus translations are dropped.
            val list = Array(tests.size) { index ->
                RecognizedListAnswer(
                    tests[index],
                    if (index in it.data?.translations!!.indices) {
                        it.data?.translations!![index]
                    } else {
                        ""
                    }
                )
            }.toList()

            // copy keeps the item's other fields; if selectedRecognized holds null it stays null.
            viewModel.selectedRecognized.value =
                viewModel.selectedRecognized.value?.copy(answer = list.toMutableList())
        }
    }
}
