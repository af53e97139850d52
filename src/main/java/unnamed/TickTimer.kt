package unnamed

import android.os.CountDownTimer

/**
 * A countdown of [millisInFuture] that reports every [interval] ms and at the end to its listener.
 */
class TickTimer(millisInFuture: Long, interval: Long) {

    interface Listener {
        fun onTick(l: Long)

        fun onFinish()
    }

    private var listener: Listener? = null

    private val timer = object : CountDownTimer(millisInFuture, interval) {
        override fun onTick(millisUntilFinished: Long) {
            listener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun start() {
        timer.start()
    }

    fun cancel() {
        timer.cancel()
    }
}
