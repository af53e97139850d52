/*
 * Provides the activity's default ViewModel factory through a no-argument function, looked up
 * lazily at the moment it is invoked.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

/*
 * 默认 activity.defaultViewModelProviderFactory
 */
internal class DialogDetailNewActivityViewModelFactory25(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
  /**
   * Keeps no copy of the factory; every call goes straight back to the activity property for its
   * current value.
   */
  override fun invoke(): ViewModelProvider.Factory = this.activity.defaultViewModelProviderFactory
}
