/*
 * Runs once a dialog detail has loaded. It first hands the detail to the activity and starts the
 * like animation. It then sizes the toolbar from the screen width and the detail's height ratio.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.util.DisplayMetrics
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import unnamed.ChunkedLogger

class InitializedLayoutAction(private val activity: DialogDetailNewActivity, private val detail: LocalDialogDetail) : () -> Unit {

    override fun invoke() {
        activity.onDialogDetailLoadSuccess(detail)
        activity.animateLike(activity.binding)
        activity.binding.run {
            // Reads the current display metrics so that the height can be derived from the screen
            // width in pixels.
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val width = metrics.widthPixels.toFloat()
            // Height is a percentage of the screen width; missing or 0 means 100, capped at 133.33
            val ratioHeight =
                if ((detail.allData.info?.height ?: 0f) != 100f && (detail.allData.info?.height ?: 0f) != 0f) detail.allData?.info?.height ?: 100f else 100f
            val ratioValue = if (ratioHeight > 133.33334f) 133.33334f else ratioHeight
            // Example: a 1080 px width with a height ratio of 150 is capped to 133.33334, giving
            // about 1440 px. A ratio of 0 or null gives 1080 px.
            val height = width * ratioValue / 100f

            // Logs the computed pixel height and the capped ratio at error level.
            ChunkedLogger.error(activity.TAG, "heightReal $height")
            ChunkedLogger.error(activity.TAG, "heightReal height ${ratioValue}")

            activity.setToolbarStatus(height)
        }
    }

}
