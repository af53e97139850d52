package unnamed

import android.util.Log

/** Debug logger used by the network, media and view-model code (see [LogWriter]). */
object Logger2 : LogWriter("Logger2") {
    @JvmField
    val instance: Logger2 = this

    /** Logs [msg] with the stack trace of [e]. */
    @JvmStatic
    fun d(msg: String?, e: Throwable?) {
        Log.d("Logger2", msg.orEmpty(), e)
    }
}
