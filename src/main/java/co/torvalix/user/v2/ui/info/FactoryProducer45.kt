/*
 * Each call returns the host activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached.
 */
package co.torvalix.user.v2.ui.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FactoryProducer45(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory {
      return this.fragment.requireActivity().defaultViewModelProviderFactory;
  }
}
