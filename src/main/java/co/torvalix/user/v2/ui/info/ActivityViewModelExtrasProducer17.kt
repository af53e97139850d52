/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result if a
 * producer was passed, otherwise the host activity's defaults; requireActivity throws when
 * detached.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer17(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisActivityViewModels: Fragment
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisActivityViewModels.requireActivity()
            .defaultViewModelCreationExtras
    }
}
