/*
 * When invoked, opens the reward bottom dialog for one user, passing LocalPresentActionData built
 * from the fixed value 1 and the stored user info.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity

/**
 * 打开打赏
 */
internal class OpenSupportAction(
    private val context: Context,
    private val userInfo: UserInfoNetResponse
) : () -> Unit {
    override operator fun invoke() {
        // The context is cast to BaseRootActivity, so this action must be built with that
        // activity.
        BottomDialogUtils.showReward(
            context as BaseRootActivity,
            LocalPresentActionData(
                1,
                userInfo
            )
        )
    }
}
