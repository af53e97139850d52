package unnamed

import android.os.Build

/**
 * Device checks of the VIP pages (WebVipActivity, VisitorsVipOpenDialog).
 */
object UmUtils {
    /** Whether the app runs on a Huawei device. */
    @JvmStatic
    fun isHuaWei(): Boolean = "HUAWEI".equals(Build.MANUFACTURER, ignoreCase = true)
}
