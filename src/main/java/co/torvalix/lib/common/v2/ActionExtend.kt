package co.torvalix.lib.common.v2

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import java.util.concurrent.Executors

private const val TAG = "ActionExtend"

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private val backgroundExecutor by lazy { Executors.newSingleThreadExecutor() }

/** Runs [block], logging and swallowing any exception. */
inline fun tryCatchFinally(block: () -> Unit) = tryCatchFinally(block) {}

/** Runs [block]; an exception goes to [catchBlock]. */
inline fun tryCatchFinally(block: () -> Unit, catchBlock: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
        catchBlock(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun tryCatch(block: () -> Unit) = tryCatch(block) {}

/** Runs [block]; an exception goes to [catchBlock]. */
inline fun tryCatch(block: () -> Unit, catchBlock: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
        catchBlock(e)
    }
}

/** Runs [onTry], logging and swallowing any exception. */
inline fun runSafely(onTry: () -> Unit) {
    try {
        onTry()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun runAction(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun safeRun(block: () -> Unit) = safeRun(block) {}

/** Runs [block]; an exception goes to [onError]. */
inline fun safeRun(block: () -> Unit, onError: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
        onError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun runSafe(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun tryRun(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun tryAction(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block], logging and swallowing any exception. */
inline fun safeAction(block: () -> Unit) = safeAction(block) {}

/** Runs [block]; an exception goes to [error]. */
inline fun safeAction(block: () -> Unit, error: (Throwable) -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
        error(e)
    }
}

/** Runs [block], logging any exception with its stack trace and swallowing it. */
inline fun runCatchingWithLog(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        logError(e)
    }
}

/** Runs [block] on the main thread (at once when already there); exceptions are logged. */
fun tryMain(block: () -> Unit) = tryMain(block) {}

/** Runs [block] on the main thread (at once when already there); an exception goes to [catchBlock]. */
fun tryMain(block: () -> Unit, catchBlock: (Throwable) -> Unit) {
    val action = Runnable { tryCatch(block, catchBlock) }
    if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
}

/** Runs [block] on the main thread (at once when already there); exceptions are logged. */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) runSafe(block) else mainHandler.post { runSafe(block) }
}

/** Posts [block] to the main thread's queue; exceptions are logged. */
fun postAction(block: () -> Unit) {
    mainHandler.post { runSafe(block) }
}

/** Runs a tracking [block] off the main thread; exceptions are logged. */
fun trackInBackground(block: () -> Unit) {
    backgroundExecutor.execute { runSafe(block) }
}

/** VISIBLE when [visible], else GONE. */
fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleOrGoneOf")
fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

/** VISIBLE when [visible], else INVISIBLE. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

@JvmName("setVisibleOrInvisibleOf")
fun setVisibleOrInvisible(view: View, visible: Boolean) = view.setVisibleOrInvisible(visible)

fun View.visibleOrGone(visible: Boolean) = setVisibleOrGone(visible)

fun View.visibleOrInvisible(visible: Boolean) = setVisibleOrInvisible(visible)

/** VISIBLE when [visible], else GONE. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

/** VISIBLE when [displayed], else GONE. */
fun View.setDisplayed(displayed: Boolean) = setVisibleOrGone(displayed)

@PublishedApi
internal fun logError(e: Throwable) {
    Log.w(TAG, "action failed", e)
}
