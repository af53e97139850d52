/*
 * Binds one dialog feed item to a no-argument handler that passes only its hash to
 * UserInfoCallback.showToast.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData

/** 以帖子 hash 回调 action（其余参数取默认值） */
internal class UserFeedRowToastAction(
    private val action: UserInfoCallback,
    private val data: UserDialogFeedData
) : () -> Unit {
    override fun invoke() {
        action.showToast(data.hash)
    }
}
