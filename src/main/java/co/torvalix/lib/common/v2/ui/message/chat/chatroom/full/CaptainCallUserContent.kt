/*
 * Draws the full-screen call overlay by switching first on the view model's role and then on that
 * role's own status, so each status picks one composable. Active states (ready, wait list,
 * calling, connected) go to their own screens. Ended states show an end card built from the
 * current call bean, and its OK action calls back into the view model to close, retry, leave,
 * reset, review or end the call. Every end card is wrapped in a null check on callBean.value, so a
 * status with no call bean draws nothing. Statuses that match no branch fall into empty else
 * branches.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full

import android.app.Activity
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.caller.CallerNormalFinish
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.caller.CallerReady
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain.CaptainWaitListFull
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.CommonCallEndCard

/**
 * Being a BoxScope extension, this can only be called inside a Box. statusBarHeight is passed on
 * only to the calling and connected screens; the ready, wait list and end-card branches do not use
 * it.
 */
@Composable
fun BoxScope.CaptainCallUserContent(fullLiveViewModel: FullLiveViewModel, statusBarHeight: Dp) {

    val activity = LocalContext.current as Activity
    // Each role reads its own field (captainStatus, callerStatus or visitorStatus), and the status
    // fields of the other roles are ignored, so the view model must keep userRole and the matching
    // status field in step.
    when (fullLiveViewModel.userRole) {
        // captain 角色状态
        CaptainCallRole.Captain -> {
            when (fullLiveViewModel.captainStatus) {
                // The captain sees the caller's name in the cancel text. If caller, user or name
                // is null, the placeholder is filled with nothing rather than failing, and OK
                // closes the call.
                CaptainStatus.CANCEL -> { // 队列已被取消
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_canceled).format(
                                fullLiveViewModel.callBean.value?.caller?.user?.name ?: ""
                            ),
                            onOkClick = { fullLiveViewModel.closeCall() },
                        )
                    }
                }

                CaptainStatus.CALLING -> CallingCaptainCall(fullLiveViewModel, statusBarHeight)
                // The same connected screen serves both roles. The boolean is true here for the
                // captain and false in the caller branch, so that flag is the only role signal
                // ConnectFullLive gets.
                CaptainStatus.CONNECT -> ConnectFullLive(fullLiveViewModel, statusBarHeight, true)
                // Unlike the other ended states, hang-up uses CallerNormalFinish and hands it the
                // whole view model, so the button's action is chosen inside that composable and
                // not here.
                CaptainStatus.HANGUP -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CallerNormalFinish(
                            callBean,
                            stringResource(id = R.string.calling_label_ended_captain),
                            Color.Black.copy(alpha = 0.4f),
                            fullLiveViewModel
                        )
                    }
                }

                // NO_ANSWER and NO_ANSWER_FINISH both retry on OK; they differ only in the text,
                // and only the finish case puts the caller's name into it.
                CaptainStatus.NO_ANSWER -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_captain_missed_captain),
                            onOkClick = { fullLiveViewModel.retryCall() },
                        )
                    }
                }

                CaptainStatus.NO_ANSWER_FINISH -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_caller_missed_captain).format(
                                fullLiveViewModel.callBean.value?.caller?.user?.name ?: ""
                            ),
                            onOkClick = { fullLiveViewModel.retryCall() }
                        )
                    }
                }

                // The ended label is formatted with the fixed argument "5" rather than a computed
                // value, over a 40% black background. This same text and background recur in the
                // caller HANGUP and END branches and the visitor END branch.
                CaptainStatus.NORMAL_FINISH -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_ended).format("5"),
                            bgColor = Color.Black.copy(alpha = 0.4f),
                            onOkClick = { fullLiveViewModel.closeCall() }
                        )
                    }
                }

                // Here the tip is passed as a string resource id rather than a resolved string. OK
                // leaves the call instead of closing it.
                CaptainStatus.REJECT -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            tipText = R.string.calling_label_later_captain,
                            onOkClick = { fullLiveViewModel.leaveCall() },
                        )
                    }
                }

                CaptainStatus.STOP -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            tipText = R.string.calling_label_ended_early,
                            onOkClick = { fullLiveViewModel.closeCall() }
                        )
                    }
                }

                // The captain's wait list is drawn from the view model alone and gets no status
                // bar inset.
                CaptainStatus.WAIT_LIST -> CaptainWaitListFull(fullLiveViewModel)
                else -> {}
            }
        }
        // caller 角色状态
        CaptainCallRole.Caller -> {
            when (fullLiveViewModel.callerStatus) {
                // Both the not-ready status and READY_HAS_ONE show the same ready screen, so any
                // difference between them must come from the view model's own state.
                CallerStatus.NO_READY, CallerStatus.READY_HAS_ONE -> CallerReady(fullLiveViewModel)
                CallerStatus.CALLING -> CallingCaptainCall(fullLiveViewModel, statusBarHeight)
                // This mirrors the captain's cancel branch with the roles swapped: the text names
                // the captain, and OK resets and exits. For example, with a call bean whose
                // captain is null, the canceled label is formatted with an empty name.
                CallerStatus.CANCEL -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_canceled).format(
                                fullLiveViewModel.callBean.value?.captain?.user?.name ?: ""
                            ),
                            onOkClick = { fullLiveViewModel.resetCallAndExit() })
                    }
                }

                CallerStatus.CONNECT -> ConnectFullLive(fullLiveViewModel, statusBarHeight, false)
                // HANGUP and END show the same text, background and button label, but HANGUP's OK
                // calls writeReview while END's calls endCall, so the two statuses lead to
                // different next steps.
                CallerStatus.HANGUP -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_ended).format("5"),
                            bgColor = Color.Black.copy(alpha = 0.4f),
                            onOkClick = { fullLiveViewModel.writeReview() },
                            buttonText = stringResource(R.string.calling_btn_ended_learner)
                        )
                    }
                }

                // The caller's missed text names the captain, read from the call bean again rather
                // than from the local callBean.
                CallerStatus.NO_ANSWER -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_caller_missed_caller).format(
                                fullLiveViewModel.callBean.value?.captain?.user?.name ?: ""
                            ),
                            onOkClick = { fullLiveViewModel.retryCall() }
                        )
                    }
                }

                CallerStatus.NO_ANSWER_FINISH -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            tipText = R.string.calling_label_missed,
                            onOkClick = { fullLiveViewModel.retryCall() }
                        )
                    }
                }

                // When the captain is offline, OK calls finishWithResult, the only branch here
                // that uses it.
                CallerStatus.CAPTAIN_OFFLINE -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean, tipText = R.string.calling_label_closed_learner,
                            onOkClick = { fullLiveViewModel.finishWithResult() }
                        )
                    }

                }

                // As in the captain's REJECT branch, OK leaves the call, but the tip text is the
                // caller's rejected message.
                CallerStatus.REJECT -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean, tipText = R.string.calling_label_rejected_learner,
                            onOkClick = { fullLiveViewModel.leaveCall() }
                        )
                    }

                }

                // Ending early uses the same tip as the captain's STOP branch, but the caller
                // resets and exits instead of closing.
                CallerStatus.STOP -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            tipText = R.string.calling_label_ended_early,
                            onOkClick = { fullLiveViewModel.resetCallAndExit() }
                        )
                    }
                }

                CallerStatus.END -> {
                    // 全屏： 调用结束后函数
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_ended).format("5"),
                            bgColor = Color.Black.copy(alpha = 0.4f),
                            onOkClick = { fullLiveViewModel.endCall() },
                            buttonText = stringResource(R.string.calling_btn_ended_learner)
                        )
                    }
                }

                // Missed is the only card with a top-start close button. Both it and the OK button
                // run resetCallAndExit, so either tap leaves the same way.
                CallerStatus.MISSED -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            tipText = R.string.calling_label_missed_caller,
                            buttonText = R.string.calling_btn_requeue_learner,
                            showTopStartClose = true,
                            onOkClick = { fullLiveViewModel.resetCallAndExit() },
                            onFinishClick = { fullLiveViewModel.resetCallAndExit() })
                    }
                }
                else -> {}
            }
        }
        // visitor 角色状态
        CaptainCallRole.Visitor -> {
            // A visitor has only two drawn states, calling and ended; any other visitor status
            // shows nothing.
            when (fullLiveViewModel.visitorStatus) {
                VisitorStatus.CALLING -> {
                    CallingCaptainCall(fullLiveViewModel, statusBarHeight)
                }
                // Matches the caller's END card but keeps the card's default button text, since no
                // buttonText is passed.
                VisitorStatus.END -> {
                    fullLiveViewModel.callBean.value?.let { callBean ->
                        CommonCallEndCard(
                            callBean,
                            stringResource(id = R.string.calling_label_ended).format("5"),
                            bgColor = Color.Black.copy(alpha = 0.4f),
                            onOkClick = { fullLiveViewModel.endCall() },
                        )
                    }
                }
                else -> {}
            }
        }
    }

}
