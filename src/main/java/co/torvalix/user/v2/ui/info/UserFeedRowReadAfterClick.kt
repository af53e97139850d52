/*
 * Binds one read-after item to a no-argument click handler that forwards it to
 * UserInfoCallback.onReadAfterItemClick.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData

/** Read-After 条目点击 */
internal class UserFeedRowReadAfterClick(
    private val action: UserInfoCallback,
    private val data: UserReadAfterFeedData
) : () -> Unit {
    override fun invoke() {
        action.onReadAfterItemClick(data)
    }
}
