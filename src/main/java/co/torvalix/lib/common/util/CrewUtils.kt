/*
 * Holds the dialog flows for applying to create a crew, recalling, and dismissing one. Applying
 * first requires login and refreshes the user and captain, then reads the cached user values to
 * decide which confirmation to show. Dismissing goes through an action menu, then a confirmation,
 * and only then makes the quit request.
 */
package co.torvalix.lib.common.util

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.CrewSet
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.message.GHearts
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.ActionDialog
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.VipChecker

/**
 * 战队相关命令动作
 */
object CrewUtils {
    fun judgeAndApplyCrew(
        activity: AppCompatActivity,
        vip: Int,
        hearts: Int,
        from: String,
        onNewUserCrewApply: () -> Unit
    ) {
        // All strings are resolved up front so the lambda below only captures plain values.
        val ownTitle = activity.getString(R.string.pop_chat_group_apply_own_title)
        val ownGuide = activity.getString(R.string.pop_chat_group_apply_own_guide)
        val ownBtn = activity.getString(R.string.pop_chat_group_apply_own_btn)
        val applyTitle = activity.getString(R.string.pop_chat_group_apply_title)
        val applyGuide = activity.getString(R.string.pop_chat_group_apply_guide)
        // This job is not run directly; it is handed to VipChecker below under the gold-heart VIP
        // name.
        val goldHeartJob: () -> Unit = {
            if (hearts > 0) {
                ConfirmDialogHelper.showConfirmDialog(
                    activity,
                    R.drawable.l10_icon_warn_06,
                    applyTitle,
                    applyGuide,
                    callback = object : ConfirmCallback {
                        override fun onConfirmClick() {
                            // The tracked value is 1 on confirm and 0 on cancel, so both outcomes
                            // are recorded under the same action name.
                            AppEventUtils.trackAction("pop_apply_crew", 1)
                            onNewUserCrewApply()
                        }

                        override fun onCancel() {
                            super.onCancel()
                            AppEventUtils.trackAction("pop_apply_crew", 0)
                        }

                    })
            } else {
                ConfirmDialogHelper.showConfirmDialogWithButton(
                    activity, R.drawable.l10_icon_warn_05, ownTitle, ownGuide, ownBtn,
                    object : ConfirmCallback {
                        override fun onConfirmClick() {
                            // In the zero-heart branch, confirming leads to the main page instead
                            // of applying.
                            PageUtils.openAppMain(activity)
                        }
                    }
                )
            }
        }
        VipChecker.INSTANCE.invokeIfVip(activity, VIPEnumName.VIP_GOLD_HEART, goldHeartJob)
    }

    /**
     * 申请创建战队
     */
    fun becomeCrew(
        context: AppCompatActivity,
        from: String,
        mUserInfoViewModel: UserInfoViewModel,
        onNetCrewApply: () -> Unit
    ) {
        LoginUtils.requireLogin {
            // The vip and gHearts values are read from AppGlobals.userPre inside this callback,
            // after the refresh call, rather than when becomeCrew is entered.
            mUserInfoViewModel.justRefreshInfoAndCaptain {
                judgeAndApplyCrew(
                    context, AppGlobals.userPre.vip, AppGlobals.userPre.gHearts, from,
                    onNetCrewApply
                )
            }
        }
    }

    fun showRecallConfirm(context: Context, onConfirm: () -> Unit) {
        // The context must be an Activity, or this cast throws.
        ConfirmDialogHelper.showConfirmDialog(context as Activity,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.pop_chat_group_recall_title),
            context.getString(R.string.pop_chat_group_recall_guide),
            callback = object : ConfirmCallback {
                override fun onConfirmClick() {
                    onConfirm()
                }
            })
    }

    /**
     * 解散战队
     */
    fun onCrewMoreClick(
        context: Context,
        crewSet: CrewSet,
        crewViewModel: CrewViewModel,
        captainHash: String,
        onQuitTeamSuccess: (NetDataResponse<GHearts>) -> Unit
    ) {
        val actionCallback = object : ActionDialog.Listener {
            override fun onAffirm(type: Int) {
                // Only type 0 starts the flow; any other type does nothing.
                if (type == 0) {
                    showDismissConfirm(context) {
                        // Unlike CaptainQuitAction, this path does not write the returned hearts
                        // back anywhere and only forwards the response.
                        crewViewModel.userCrewQuit(captainHash, crewSet.lang) {
                            onQuitTeamSuccess(it)
                        }
                    }
                }
            }
        }
        ActionDialog(context, actionCallback)
            .apply {
                // Style 0 with a single item, the dismiss label, is what produces the type 0
                // handled above.
                setStyle(0)
                addItem(context.getString(R.string.chat_group_setting_label_dismiss))
            }.show()
    }

    /**
     * 解散战队确认弹窗
     */
    fun showDismissConfirm(context: Context, onConfirm: () -> Unit) {
        // This version passes the context through as is, without the Activity cast used in
        // showRecallConfirm.
        ConfirmDialogHelper.showConfirmDialog(
            context,
            R.drawable.l10_icon_warn_06,
            context.getString(R.string.chat_group_setting_dismiss_pop_title),
            context.getString(R.string.chat_group_setting_dismiss_pop_guide),
            callback = object : ConfirmCallback {
                override fun onConfirmClick() {
                    onConfirm()
                }
            }
        )
    }
}
