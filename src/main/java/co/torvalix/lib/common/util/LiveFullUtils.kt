/*
 * Derives call durations, captain/caller statuses, a visitor status and the current user's role
 * from call records, and reacts to incoming calls and failed RTM sends. Statuses from
 * getCaptainAndCallerStatus feed toVisitorStatus. Roles come from comparing the stored user hash
 * with the call's captain and caller hashes. onOneByOneInChatTeamOrLiveFull uses the role to close
 * the chat team and page before a delayed call pop. Failed sends either offer a retry dialog that
 * resends the same message or restart RTM login, depending on peer or channel and the error code.
 */
package co.torvalix.lib.common.util

import android.app.Activity
import co.torvalix.lib.common.bean.SendRTMMsgFailed
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.message.CallBean
import co.torvalix.lib.common.v2.bean.message.UserCallInfo
import co.torvalix.lib.common.v2.util.PopUtils
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.EventBusPoster
import unnamed.ChunkedLogger
import unnamed.ReportApiClient

object LiveFullUtils {


    /**
     * When receiveAt is positive the result is receiveAt divided by 1000 plus 300 per unit, e.g.
     * receiveAt 60000 with units 2 gives 60 + 600 = 660; otherwise callEndTime is returned as is,
     * and a null bean gives 0.
     */
    fun  getCallDuration(callBean: CallBean?): Long {
        if (callBean == null) return 0L
        return if (callBean.receiveAt > 0) {
            callBean.receiveAt / 1000 + 5 * 60 * callBean.units
        } else callBean.callEndTime
    }

    /**
     * A null info and a null call both give 0; otherwise the result comes from getCallDuration.
     */
    fun  getCallDurationByInfo(allInfo: UserCallInfo?): Long {
        if (allInfo == null) return 0L
        return if (allInfo.call == null) {
            0L
        } else getCallDuration(allInfo.call)
    }

    /**
     * 获取实时用户和他的搭档的互聊状态
     * @param call
     * @return <CaptainStatus,CallerStatus>
     */
    fun getCaptainAndCallerStatus(call: CallBean?): Pair<CaptainStatus, CallerStatus> {
        if (call == null)
            return Pair(
                CaptainStatus.NO_READY,
                CallerStatus.NO_READY
            )
        // NONE is only a starting value: every branch below overwrites both, so a non-null call
        // never yields NONE.
        var s = CaptainStatus.NONE
        var c = CallerStatus.NONE
        ChunkedLogger.error(
            "LiveFullUtils",
            "allInfo.captain.ready ${call.captain.ready} callInfo.caller?.ready ${call.caller?.ready} "
        )
        if (call.captain.ready == 1 && call.caller?.ready == 1) {
            s = CaptainStatus.CALLING
            c = CallerStatus.CALLING
        } else {
            // A null caller makes caller?.ready == 0 false, so captain 0 with no caller lands on
            // READY_HAS_ONE, as does captain 1 with caller 0.
            if (call.captain.ready == 0) {
                if (call.caller?.ready == 0) {
                    s = CaptainStatus.NO_READY
                    c = CallerStatus.NO_READY
                } else {
                    s = CaptainStatus.READY_HAS_ONE
                    c = CallerStatus.READY_HAS_ONE
                }
            } else {
                s = CaptainStatus.READY_HAS_ONE
                c = CallerStatus.READY_HAS_ONE
            }
        }
        return Pair(s, c)
    }


    /**
     * 根据 captainStatus 和 callerStatus 确定 VisitorStatus 的值
     * @param captainStatus 向导状态
     * @param callerStatus 用户状态
     * @return VisitorStatus 线上状态枚举
     */
    fun  toVisitorStatus(captainStatus: CaptainStatus, callerStatus: CallerStatus): VisitorStatus {
        // CALLING needs both sides CALLING, and END needs both HANGUP or either STOP, so captain
        // HANGUP with caller CALLING gives NONE.
        return if (captainStatus == CaptainStatus.CALLING && callerStatus == CallerStatus.CALLING) {
            VisitorStatus.CALLING // 两个状态都为通话中
        } else if (captainStatus == CaptainStatus.HANGUP && callerStatus == CallerStatus.HANGUP) {
            VisitorStatus.END // 两个状态都为挂断表示聊天结束
        } else if (captainStatus == CaptainStatus.STOP || callerStatus == CallerStatus.STOP) {
            VisitorStatus.END // 有任意一个状态为 STOP 表示聊天结束
        } else
            VisitorStatus.NONE // 其他情况表示默认显示
    }

    /**
     * 处理RTM新的CallBean的弹窗消息
     * @param newCallBean  新的CallBean
     * @param oldCallBean  老的CallBean
     * @param closeCurrentPage  是否关闭当前页面
     */
    fun  onOneByOneInChatTeamOrLiveFull(
        context: Activity,
        newCallBean: CallBean,
        oldCallBean: CallBean?,
        closeCurrentPage: Boolean
    ) {
        // 如果弹窗CallBean和当前的CallBean是同一个通话，则不处理
        if (newCallBean.hash == oldCallBean?.hash) {
            // A matching hash leaves the chat team and page untouched and schedules no pop.
            return
        }

        // 根据角色处理不同逻辑
        when (resolveRole(newCallBean)) {
            // No explicit role is passed, so the stored user hash decides; only captain or caller
            // closes the chat team, and the activity finishes only when closeCurrentPage is true.
            CaptainCallRole.Captain, CaptainCallRole.Caller -> {
                EventBusPoster.INSTANCE.postCloseChatTeam()
                if (closeCurrentPage) {
                    context.finish()
                }
            }

            else -> { // 访客直接弹窗
            }
        }

        // This runs for every role: the pop is built from the activity now, and only a non-null
        // builder is shown 2000 ms later.
        val coroutinesTask = CoroutinesTask()
        PopUtils.showOnCallPop(context, newCallBean)?.let { popBuilder ->
            coroutinesTask.launchDelayRequest(2000) {
                // 直接显示弹窗
                RtmUtils.showCallPop(popBuilder)
            }
        }
    }

    /**
     * 确定当前用户在通话中的角色
     * @param aloneCallBean  大模式下的CallBean，可以为空
     * @param role  已指定的 CaptainCallRole，可以为空
     * @return  CaptainCallRole 用户在通话中的角色
     */
    fun  resolveRole(aloneCallBean: CallBean?, role: CaptainCallRole? = null): CaptainCallRole {
        if (role != null) {
            return role
        }

        if (aloneCallBean == null) {
            return CaptainCallRole.Visitor
        }

        val thisUserHash = AppGlobals.userPre.userHash
        val captainUserHash = aloneCallBean.captain.user.hash
        val callerUserHash = aloneCallBean.caller?.user?.hash

        // The captain is matched first, so a hash equal to both resolves to Captain; anything
        // unmatched is Visitor.
        return when (thisUserHash) {
            captainUserHash -> CaptainCallRole.Captain
            callerUserHash -> CaptainCallRole.Caller
            else -> CaptainCallRole.Visitor
        }
    }
    /**
     * 确定当前用户在通话中的角色
     * @param allInfo  UserCallInfo，可以为空
     * @return  CaptainCallRole 用户在通话中的角色
     */
    fun  resolveRoleByInfo(allInfo: UserCallInfo?): CaptainCallRole {
        if (allInfo == null) {
            return CaptainCallRole.Visitor
        }

        val thisUserHash = AppGlobals.userPre.userHash
        // Unlike resolveRole, the captain hash is read from allInfo.captain directly, while the
        // caller comes from the nested call, which may be null.
        val captainUserHash = allInfo.captain.hash
        val callerUserHash = allInfo.call?.caller?.user?.hash

        return when (thisUserHash) {
            captainUserHash -> CaptainCallRole.Captain
            callerUserHash -> CaptainCallRole.Caller
            else -> CaptainCallRole.Visitor
        }
    }

    // 自定义RTM发消息错误的回调
    private class RetryOnErrorListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() {
            action()
        }
    }

    // 自定义RTM发消息错误的回调
    private class RetryOnRtmErrorListener(private val action: () -> Unit) : ConfirmCallback {
        override fun onConfirm() {
            action()
        }
    }

    /**
     * 发送RTM消息失败回调
     */
    fun onSendRTMMsgFailed(
        activity: Activity,
        msg: SendRTMMsgFailed,
        fullLiveRepository: ReportApiClient
    ) {
        // The resend reuses the failed message, its channel and its original onSuccess, and runs
        // only if the user confirms the dialog.
        val retry = {
            // 重新发送消息
            RtmUtils.sendMessage(
                message = msg.messageByRtm,
                toChannel = msg.channelName,
                fullLiveRepository = fullLiveRepository,
                onSuccess = msg.onSuccess
            )
        }
        // For peer sends, codes 1 and 2 offer a retry, 102 restarts login, and any other code is
        // ignored.
        if (msg.isPeer) {
            when (msg.code) {
                1,
                2,
                    -> {
                    ConfirmDialogHelper.showDialog(
                        context = activity, icon = R.drawable.l10_icon_warn_05,
                        title = activity.getString(R.string.error_rtm),
                        confirmText = activity.getString(R.string.ui_retry),
                        callback = RetryOnErrorListener(retry)
                    )
                }

                102 -> {
                    // The logging-in flag is cleared before login(true, ...) is requested.
                    RtmUtils.setLoggingIn(false)
                    RtmUtils.login(true, fullLiveRepository)
                }
            }
        } else {
            // Channel sends cover more codes: 1 to 4 offer a retry, 101 and 102 restart login, and
            // all other codes do nothing.
            when (msg.code) {
                1,
                2,
                3,
                4,
                    -> {
                    ConfirmDialogHelper.showDialog(
                        context = activity, icon = R.drawable.l10_icon_warn_05,
                        title = activity.getString(R.string.error_rtm),
                        confirmText = activity.getString(R.string.ui_retry),
                        callback = RetryOnRtmErrorListener(retry)
                    )
                }

                101,
                102,
                    -> {
                    RtmUtils.setLoggingIn(false)
                    RtmUtils.login(true, fullLiveRepository)
                }

                else -> {
                }
            }
        }
    }
}
