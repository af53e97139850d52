/*
 * Callable with no arguments; each call asks the fragment's view model to follow the user hash
 * given at construction.
 */
package co.torvalix.lib.common.v2.ui.message.notice

class FollowUserCallback(
    private val fragment: NoticeMainFragment,
    private val userHash: String,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.followUser(userHash)
    }
}
