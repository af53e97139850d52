/*
 * Supplies a ViewModelProvider.Factory by reading the activity's defaultViewModelProviderFactory
 * on each call rather than once at construction.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider10(private val viewModels: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return viewModels.defaultViewModelProviderFactory
    }

}
