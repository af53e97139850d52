package unnamed

import android.content.Context
import android.content.res.Resources

/** dp to px with the system display density, and the screen height. */
object DimenConverter {
    @JvmField
    val instance: DimenConverter = this

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** Screen height in px. */
    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
