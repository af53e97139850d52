/*
 * Tap handler that ignores the tap position and only runs the given row click callback.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.ui.geometry.Offset

class UserInfoPageCommentRowTap(private val onClickItem: () -> Unit) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onClickItem()
    }
}
