/*
 * Gives the host activity's ViewModelStore, so the fragment shares activity-scoped ViewModels;
 * throws if unattached.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore7(private val fragment: Fragment) : () -> ViewModelStore {

  override operator fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
