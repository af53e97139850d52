/*
 * Flips the follow state and moves the follower count one step in the same direction; for example,
 * false and 10 become true and 11.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import androidx.compose.runtime.MutableState

/**
 * 关注动作
 */
internal class ToggleFollowAction(
    private val isFollowers: MutableState<Boolean>,
    private val followers: MutableState<Int>
) : () -> Unit {
    override operator fun invoke() {
        isFollowers.value = !isFollowers.value
        if (isFollowers.value) {
            followers.value++
        } else {
            followers.value--
        }
    }
}
