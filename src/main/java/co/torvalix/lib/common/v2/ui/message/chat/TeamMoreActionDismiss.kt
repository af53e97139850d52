/*
 * Hides a more-action menu by setting its visibility state to false. Calling it again leaves the
 * state false.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.runtime.MutableState

internal class TeamMoreActionDismiss(
    private val moreActionState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        moreActionState.value = false
    }
}
