/*
 * Returns the host activity's ViewModelStore, scoping view models to the activity instead of this
 * fragment.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class StoreProducer43(
  private val fragment: Fragment
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore {
      return this.fragment.requireActivity().viewModelStore;
  }
}
