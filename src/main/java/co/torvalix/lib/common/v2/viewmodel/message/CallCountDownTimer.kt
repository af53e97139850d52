/*
 * Counts a call's remaining time down in one-second ticks and publishes the remaining milliseconds
 * to callCountLiveData. When time runs out, it resolves a role from the current call data. Captain
 * and caller then hang up, and a visitor ends the call. Each callback first checks isCallIng, so
 * onFinish does nothing once the call is over, and onTick asks the view model to stop the
 * countdown.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.os.CountDownTimer

import androidx.lifecycle.viewModelScope

import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.enums.VisitorStatus
import co.torvalix.lib.common.util.LiveFullUtils

import kotlinx.coroutines.launch

import unnamed.Logger2

/** 通话倒计时
 */
internal class CallCountDownTimer(
    private val viewModel: ChatTeamViewModel,
    millis: Long
) : android.os.CountDownTimer(millis, 1000) {

    override fun onFinish() {
        if (!viewModel.isCallIng()) return
        // The role lookup and the hang-up or end run in a coroutine tied to the view model's
        // lifetime.
        viewModel.viewModelScope.launch {
            val role = LiveFullUtils.resolveRole(viewModel.callLiveData.value)
            when (role) {
                // Captain and caller hang up the call; a visitor only ends it.
                CaptainCallRole.Captain, CaptainCallRole.Caller -> {
                    // All three statuses are written before hangUp runs.
                    viewModel.callerStatus = CallerStatus.HANGUP
                    viewModel.captainStatus = CaptainStatus.HANGUP
                    viewModel.visitorStatus = VisitorStatus.END
                    viewModel.hangUp()
                }
                CaptainCallRole.Visitor -> {
                    viewModel.endCall(onSuccess = {})
                }
                else -> {}
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!viewModel.isCallIng()) {
            viewModel.stopCountDown()
        }
        Logger2.error(viewModel.tag, "倒计时-》通话中 $millisUntilFinished")
        // Clamps the published value to at least zero, so a value of 1500 is published as 1500 and
        // -20 as 0.
        if (millisUntilFinished > 0) {
            viewModel.callCountLiveData.value = millisUntilFinished
        } else {
            viewModel.callCountLiveData.value = 0L
        }
    }
}
