/*
 * An Android countdown timer with a one-second interval; it writes the remaining milliseconds into
 * elapsedMillis and calls onFinished at the end.
 */
package co.torvalix.lib.common.v2.viewmodel.message

import android.os.CountDownTimer

// 每秒刷新一次本地通话计时器。
class RingCountdown(
    millis: Long,
    private val viewModel: FullLiveViewModel,
    private val onFinished: () -> Unit
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Non-positive remaining time is clamped to 0, so elapsedMillis never goes negative.
        if (millisUntilFinished > 0) {
            viewModel.elapsedMillis.value = millisUntilFinished
        } else {
            viewModel.elapsedMillis.value = 0
        }
    }

    override fun onFinish() {
        onFinished()
    }

}
