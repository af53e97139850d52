/*
 * Opens the more-action menu by setting its visibility state to true, the opposite of the dismiss
 * callbacks, which set such a state to false.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.MutableState

internal class MoreActionOpen(
    private val moreActionState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        moreActionState.value = true
    }
}
