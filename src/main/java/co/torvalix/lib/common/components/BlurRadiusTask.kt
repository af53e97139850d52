package co.torvalix.lib.common.components

import java.util.TimerTask
import net.center.blurview.ShapeBlurView

class BlurRadiusTask(private val view: ShapeBlurView) : TimerTask() {
    /**
     * Runs on the Timer's background thread, not the main thread, so the view change is posted.
     */
    override fun run() {
        view.post { view.s(ShapeBlurView.k().h(0)) }
    }
}
