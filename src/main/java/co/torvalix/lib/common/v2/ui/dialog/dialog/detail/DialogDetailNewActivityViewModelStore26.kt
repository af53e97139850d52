/*
 * Provides the activity's ViewModelStore through a no-argument function, fetched lazily on
 * invocation.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

/*
 * 默认 activity.viewModelStore
 */
internal class DialogDetailNewActivityViewModelStore26(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
  /**
   * Re-reads the store on each call; before the activity is attached to its Application, the
   * getter throws.
   */
  override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
