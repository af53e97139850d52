/*
 * Every public show, toast and notice method funnels into showText for text or showRes for a
 * resource id, and they differ only in duration: all are short except toastLong. The state they
 * share is the application handed in by init and a lazily built main-thread Handler. A call made
 * before init, or with empty text, shows nothing and raises nothing. Toasts can be requested from
 * any thread, because showText moves the work to the main looper when needed.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows short or long toasts from any thread, with text or a string resource. [init] (called when the
 * app initialises its SDKs) hands in the application; before that nothing is shown.
 */
object ToastUtils {
    /**
     * Null until init runs; every show path and isLogEnabled check it and return quietly.
     */
    private var application: Application? = null
    /**
     * Built only on the first call made off the main thread; later posts reuse it.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Whether the toast helper's own logging (TraceLogger) is on: only in debuggable builds. */
    @JvmStatic
    fun isLogEnabled(): Boolean {
        val context = context() ?: return false
        // Reads the debuggable bit from the app's flags, so it returns false before init as well
        // as in release builds.
        return context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    private fun context(): Context? = application

    private fun showText(text: CharSequence?, duration: Int) {
        // isEmpty is true for both null and "", so neither creates a toast.
        if (TextUtils.isEmpty(text)) return
        val context = context() ?: return
        val action = Runnable { Toast.makeText(context, text, duration).show() }
        // On the main thread the toast shows at once; from any other thread it is posted to the
        // main looper, so toasts from one thread keep their order.
        if (Looper.myLooper() == Looper.getMainLooper()) action.run() else mainHandler.post(action)
    }

    private fun showRes(@StringRes resId: Int, duration: Int) {
        val context = context() ?: return
        // The resource is resolved here and passed through showText, so an empty string resource
        // also shows nothing.
        showText(context.getString(resId), duration)
    }

    @JvmStatic
    fun show(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showText(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showNotice(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showRes(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessageRes(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showResource(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showTextRes(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToastRes(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun toastShort(@StringRes resId: Int) = showRes(resId, Toast.LENGTH_SHORT)

    @JvmStatic
    fun toastShort(text: CharSequence?) = showText(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun toastLong(text: CharSequence?) = showText(text, Toast.LENGTH_LONG)
}

/** Shows this string resource as a short toast (VideoClipActivity's R.string.x.toastS()). */
fun @receiver:StringRes Int.toastS() = ToastUtils.showRes(this)
