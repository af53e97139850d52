package unnamed

import android.os.CountDownTimer

/**
 * A count-down of [totalMillis] that reports each [intervalMillis] tick to its listener and knows
 * whether it is running (ShareBuildViewModel's merge progress).
 */
class TickCountDownTimer(private val totalMillis: Long, private val intervalMillis: Long) {

    interface Listener {
        fun onTick(millisUntilFinished: Long)
    }

    private var listener: Listener? = null
    private var timer: CountDownTimer? = null

    var isRunning = false
        private set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun start() {
        timer?.cancel()
        isRunning = true
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                listener?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                isRunning = false
            }
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        isRunning = false
    }
}
