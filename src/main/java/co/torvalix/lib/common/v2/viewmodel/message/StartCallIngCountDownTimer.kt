/*
 * Countdown timer with a one-second tick that publishes the remaining milliseconds to
 * callingCountDownMillis and hangs up the call through hangupInner when time runs out.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.os.CountDownTimer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.Logger2

class StartCallIngCountDownTimer(
    millisInFuture: Long,
    val viewModel: FullLiveViewModel
) : CountDownTimer(millisInFuture, 1_000) {
    override fun onFinish() {
        Logger2.info("进入了这个倒计时 结束页面")
        // hangupInner is launched in viewModelScope, so the coroutine is bound to the view model's
        // lifetime rather than the timer's.
        viewModel.viewModelScope.launch {
            viewModel.hangupInner()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // A non-positive remainder is published as 0, so the shown countdown never goes negative.
        if (millisUntilFinished > 0) {
            viewModel.callingCountDownMillis.value = millisUntilFinished
        } else {
            viewModel.callingCountDownMillis.value = 0L
        }
    }
}
