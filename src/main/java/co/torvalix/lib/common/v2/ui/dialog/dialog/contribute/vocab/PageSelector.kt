/*
 * Forwards each Int the collected flow emits to the view model's updateCurrentIndex, so a flow of
 * page numbers can drive the current index.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab

import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

class PageSelector(private val viewModel: VocabFragmentViewModel) :
    FlowCollector<Int> {
    private suspend fun selectPage(page: Int) {
        viewModel.updateCurrentIndex(page)
    }

    override suspend fun emit(value: Int) {
        selectPage(value)
    }
}
