/*
 * Binds one dialog feed item to a no-argument click handler that forwards the item to
 * UserInfoCallback.onDialogFeedClick.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData

/** 卡片点击 */
internal class UserFeedRowDialogFeedClick(
    private val action: UserInfoCallback,
    private val data: UserDialogFeedData
) : () -> Unit {
    override fun invoke() {
        action.onDialogFeedClick(data)
    }
}
