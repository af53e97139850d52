package co.torvalix.lib.common.components

import java.util.TimerTask
import net.center.blurview.ShapeBlurView

class BlurRadiusTask(private val view: ShapeBlurView) : TimerTask() {
    /**
     * Runs on the Timer's background thread, not the main thread.
     */
    override fun run() {
        view.s(ShapeBlurView.k().h(0))
    }
}
