/*
 * Returns the host activity's ViewModelStore, so ViewModels obtained through it are kept in the
 * activity's store, not the fragment's.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer1(private val thisActivityViewModels: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
