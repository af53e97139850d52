/*
 * Exposes the activity's ViewModelStore as a no-argument function, evaluated on each call.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class DialogDetailNewActivityViewModelStore2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
  /**
   * Nothing is stored, and the activity must already be attached to its Application, or the getter
   * throws.
   */
  override fun invoke(): ViewModelStore = this.activity.viewModelStore
}
