/*
 * Provides the shared behaviour for media-feed screens: two activity-scoped view models, a router
 * launcher whose result can reload the feed, and the comment, gift and prepare callbacks.
 * Subclasses supply feedSource, which goes with every comment submit and gift notification, and
 * setCommentVisible, which the comment-input observer drives. The comment observers exist only
 * after initialized() runs. onClickPrepare() registers this activity with the prepare holder, and
 * route results then come back through onRouteIntent, routeLauncher and dispatchResult.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.app.Activity
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding

import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel

import unnamed.Named

/**
 * 媒体 feed 列表 Activity 基类。
 *
 * 封装：
 *  - [mediaFeedViewModel] / [commentInputViewModel] 懒加载
 *  - [routeLauncher] 注册 + [dispatchResult] 结果分发
 *  - [initialized] 默认实现：评论输入可见性 + 发表评论 → 转发到 MediaFeedViewModel
 *  - [onClickPrepare] 默认实现：收起输入 + 用户准备流程
 *  - [onClickPresentDialog] 默认实现：弹出礼物面板，kind=2 时通知 MediaFeedViewModel
 *
 * 子类定制点（抽象）：
 *  - [feedSource]：透传给 ViewModel 的 `source`
 *  - [setCommentVisible]：评论框可见性
 */
abstract class BaseMediaFeedListActivity<VB : ViewBinding> : BaseBindingActivity<VB>(),Named,
    IUserPrepareViewHolder.RouteListener{

    /** 媒体 feed 列表 ViewModel（懒加载）。 */
    val mediaFeedViewModel: MediaFeedViewModel by viewModels()
    /** 评论输入交互 ViewModel（懒加载）。 */
    val commentInputViewModel:CommentInputViewModel by viewModels()

    /**
     * 子类返回给 [MediaFeedViewModel] 的 `source`，
     * 发表评论与礼物回调时透传。
     */
    abstract val feedSource: String


    /** 控制评论框可见性。 */
    abstract fun setCommentVisible(visible: Boolean)


    /**
     * 路由结果回调：resultCode == RESULT_OK 时视为成功。
     */
    private val routeLauncher = registerRouterForActivityResult{
        dispatchResult(it.resultCode == Activity.RESULT_OK)
    }
    /**
     * 路由结果分发：
     *  1. 成功时 `mediaFeedViewModel.reload()`；
     *  2. 用户准备对象存在且成功时调用 `startPrepare()`，不存在时跳过。
     */
    private fun dispatchResult(flag :Boolean){
        // A cancelled or failed route leaves the feed as it is; only RESULT_OK reloads it.
        if (flag) {
            mediaFeedViewModel.reload()
        }
        AppGlobals.gContext.prepareHolder()?.let {
            if(flag) {
                it.startPrepare()
            }
        }
    }

    override fun onRouteIntent(routeIntent: RouteIntent) {
        // This is the RouteListener callback this activity registers through addPrepareListener in
        // onClickPrepare; every RouteIntent it receives is launched through routeLauncher, so its
        // result reaches dispatchResult.
        routeLauncher.launch(routeIntent)
    }

    override fun onClickPresentDialog(
        userInfoNetResponse: UserInfoNetResponse?,
        dialogHash: String,
        patron: Patron?
    ) {
        // Without user info no reward panel opens and nothing is sent to the view model.
        if (userInfoNetResponse == null) {
            return
        }
        // The data is built with kind 2 and carries dialogHash, and the callback below reads both
        // again.
        val actionData = LocalPresentActionData(2, userInfoNetResponse).apply {
            this.dialogHash = dialogHash
        }
        BottomDialogUtils.showReward(this, actionData, {
            // The callback runs when the reward panel reports back; it forwards dialogHash and
            // feedSource to presentDialog only if actionData.kind is still 2 at that time.
            if (actionData.kind == 2) {
                mediaFeedViewModel.presentDialog(actionData.dialogHash, feedSource)
            }
        })
    }

    override fun initialized() {
        // 评论框可见性
        commentInputViewModel.action.observe(this) {
            // hideFlag true hides the comment box; false shows it.
            setCommentVisible(!it.hideFlag)
        }
        // 发表评论：经 LoginUtils 校验后，data 非空时转发到 MediaFeedViewModel
        commentInputViewModel.input.observe(this) {
            // The submit waits for the bind-and-nickname check to call back; a null input value is
            // dropped inside that callback, so nothing is submitted.
            LoginUtils.checkBindAndNickname {
                if(it != null) {
                    mediaFeedViewModel.submitComment(it,feedSource)
                }
            }
        }
    }

    override fun onClickPrepare() {
        // 收起键盘/评论框
        commentInputViewModel.hideInput()
        // 检查用户准备状态，通过后注册监听并启动
        AppGlobals.gContext.prepareHolder()?.let {
            // If the status check fails, the permission notice is shown. Because let is inline,
            // this return leaves onClickPrepare itself, so no listener is added and nothing
            // launches.
            if(!it.checkPrepareStatus(true)) {
                AppEventUtils.showNoticePermissionTip(this,false)
                return
            }
            // Registering first means this activity is already a listener when launchPrepare
            // starts.
            it.addPrepareListener(this)
            it.launchPrepare(this, 0, true)
        }
    }
}
