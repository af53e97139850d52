/*
 * Pin success callback. It shows the success toast, then inverts currentPagePinned, so pinned
 * becomes unpinned and the reverse.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

import co.torvalix.user.v2.R

import unnamed.ToastUtils

/**
 * 置顶回调：提示成功并切换本地置顶状态
 */
internal class UserFeedRowPinAction(
    private val currentPagePinned: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        ToastUtils.show(R.string.ui_success)
        currentPagePinned.value = !currentPagePinned.value
    }
}
