/*
 * On press, sets the popup flag to true and stores the press point with fractions dropped, so an x
 * of 5.9 becomes 5. These are the same writes as the drag-start handler makes.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset

class UserInfoPageDialogBoxNewPressStart(
    private val showPopStatus: MutableState<Boolean>,
    private val pressOffset: MutableState<IntOffset>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        showPopStatus.value = true
        pressOffset.value = IntOffset(it.x.toInt(), it.y.toInt())
    }
}
