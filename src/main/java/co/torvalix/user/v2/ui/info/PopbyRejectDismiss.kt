/*
 * Hides the popup by clearing the visibility flag that the press and drag-start handlers set to
 * true.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

class PopbyRejectDismiss(private val showPopStatus: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showPopStatus.value = false
    }
}
