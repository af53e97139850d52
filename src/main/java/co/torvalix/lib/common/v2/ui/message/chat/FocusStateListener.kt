/*
 * Copies each focus change of a View into a Compose MutableState, so composables that read that
 * state see the current focus.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.view.View
import androidx.compose.runtime.MutableState

class FocusStateListener(
    val state: MutableState<Boolean>
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, flag: Boolean) {
        // Both gaining and losing focus are written, and the view argument is not used.
        state.value = flag
    }
}
