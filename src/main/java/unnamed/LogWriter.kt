package unnamed

import android.util.Log

/**
 * Writes the app's debug logs to logcat under a tag; calls without a tag use [defaultTag].
 * [Logger], [Logger2] and [AppLogger] are the names the code logs through.
 */
open class LogWriter(private val defaultTag: String) {
    fun error(tag: String, msg: String?) { Log.e(tag, msg.orEmpty()) }
    fun error(msg: String?) { Log.e(defaultTag, msg.orEmpty()) }
    fun e(tag: String, msg: String?) { Log.e(tag, msg.orEmpty()) }
    fun logError(tag: String, msg: String?) { Log.e(tag, msg.orEmpty()) }
    fun errorDefaultTag(msg: String?) { Log.e(defaultTag, msg.orEmpty()) }
    fun warn(tag: String, msg: String?) { Log.w(tag, msg.orEmpty()) }
    fun warn(msg: String?) { Log.w(defaultTag, msg.orEmpty()) }
    fun warnDefaultTag(msg: String?) { Log.w(defaultTag, msg.orEmpty()) }
    fun debug(tag: String, msg: String?) { Log.d(tag, msg.orEmpty()) }
    fun d(msg: String?) { Log.d(defaultTag, msg.orEmpty()) }
    fun i(tag: String, msg: String?) { Log.i(tag, msg.orEmpty()) }
    fun info(msg: String?) { Log.i(defaultTag, msg.orEmpty()) }
    fun log(tag: String, msg: String?) { Log.i(tag, msg.orEmpty()) }
    fun log(msg: String?) { Log.i(defaultTag, msg.orEmpty()) }
}
