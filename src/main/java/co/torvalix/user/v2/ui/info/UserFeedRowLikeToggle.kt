/*
 * Like handler for a dialog feed row. When selfFlag is false, it flips the like state held by the
 * constructor, adjusts the count passed in, and hands the passed states to the callback. When
 * selfFlag is true, it does nothing.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity

/**
 * 点赞切换：非 selfFlag 时切换本地状态与计数，再交给 action 处理
 */
internal class UserFeedRowLikeToggle(
    private val selfFlag: Boolean,
    private val likedByMe: MutableState<Int>,
    private val action: UserInfoCallback,
    private val data: UserDialogFeedData,
    private val activity: BaseRootActivity
) : (MutableState<Int>, MutableState<Int>) -> Unit {
    override fun invoke(likeByMe: MutableState<Int>, likeCount: MutableState<Int>) {
        if (!selfFlag) {
            // 非自己：切换“已赞”并更新本地计数
            if (likedByMe.value == 0) {
                likedByMe.value = 1
                likeCount.value += 1
            } else {
                likedByMe.value = 0
                likeCount.value -= 1
            }
            action.showDialogFeedInActivity(data, likeByMe, likeCount, activity)
        }
    }
}
