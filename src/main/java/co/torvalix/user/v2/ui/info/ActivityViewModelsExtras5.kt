/*
 * Supplies CreationExtras for an activity-scoped ViewModel, preferring the given producer.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelsExtras5(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

  override operator fun invoke(): CreationExtras {
    val extrasProducer = extrasProducer
    // Without a producer, uses the host activity's defaults; throws if the fragment is detached.
    return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
  }
}
