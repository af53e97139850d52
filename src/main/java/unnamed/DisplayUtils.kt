package unnamed

import android.content.Context
import android.content.res.Resources

/** dp to px with the context's display density; px to dp with the system one. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = dpToPxInt(context, dp.toFloat())

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Number): Int = (dpToPx(context, dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int = dpToPxInt(context, dp)

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
