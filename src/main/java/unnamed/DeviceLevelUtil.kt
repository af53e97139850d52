package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Grades the device for the beauty engine by its memory: 0 low, 1 middle, 2 high.
 * The engine turns on its heavier face processing above the middle level.
 */
object DeviceLevelUtil {
    const val DEVICE_LEVEL_LOW = 0
    const val DEVICE_LEVEL_MID = 1
    const val DEVICE_LEVEL_HIGH = 2

    private const val GB = 1024L * 1024L * 1024L

    fun computeLevel(context: Context): Int {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return DEVICE_LEVEL_LOW
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return when {
            info.totalMem >= 6 * GB -> DEVICE_LEVEL_HIGH
            info.totalMem >= 4 * GB -> DEVICE_LEVEL_MID
            else -> DEVICE_LEVEL_LOW
        }
    }
}
