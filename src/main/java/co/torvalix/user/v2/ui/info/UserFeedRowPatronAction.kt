/*
 * Patron button handler for a dialog feed row. When selfFlag is false, it builds a present request
 * from the current user info and the post's hash and opens the reward bottom dialog. For the
 * user's own post, nothing happens.
 */
package co.torvalix.user.v2.ui.info

import androidx.compose.runtime.MutableState

import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.user.UserDialogFeedData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel

/**
 * Patron 按钮点击：非 selfFlag 时打开赠送弹窗
 */
internal class UserFeedRowPatronAction(
    private val selfFlag: Boolean,
    private val userInfoViewModel: UserInfoViewModel,
    private val data: UserDialogFeedData,
    private val activity: BaseRootActivity,
    private val patronCount: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        if (!selfFlag) {
            // The user info value is read at click time, so it reflects whatever was loaded last.
            val value = userInfoViewModel.userInfoData.value

            val presentData = LocalPresentActionData(2, value)
            presentData.dialogHash = data.hash
            BottomDialogUtils.showReward(
                activity, presentData,
                // 弹窗回调：累加 patron 计数
                UserFeedRowPatronCountUpdate(patronCount)
            )
        }
    }
}
