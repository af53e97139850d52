/*
 * When a drag starts, sets the popup flag to true and records in pressOffset the point where the
 * drag began.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

class UserInfoPageDialogBoxNewDragStart(
    private val showPopStatus: MutableState<Boolean>,
    private val pressOffset: MutableState<IntOffset>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        showPopStatus.value = true
        // toInt truncates toward zero, so Offset(12.7, 30.2) becomes IntOffset(12, 30).
        pressOffset.value = IntOffset(it.x.toInt(), it.y.toInt())
    }
}
