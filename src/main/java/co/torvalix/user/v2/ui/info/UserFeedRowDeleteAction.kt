/*
 * Delete success callback passed to FeedViewModel.delete. It hands the row's hash to
 * pageModel.addPinnedHash and then shows the shared success toast.
 */
package co.torvalix.user.v2.ui.info

import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.R

import unnamed.ToastUtils

/**
 * 删除回调：以 hash 通知 pageModel，并提示成功
 */
internal class UserFeedRowDeleteAction(
    private val pageModel: UserInfoPageViewModel,
    private val data: UserReadAfterFeedData
) : () -> Unit {
    override fun invoke() {
        pageModel.addPinnedHash(data.hash)
        ToastUtils.show(R.string.ui_success)
    }
}
