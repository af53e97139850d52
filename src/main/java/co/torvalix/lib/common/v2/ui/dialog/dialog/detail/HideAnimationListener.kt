/*
 * Animation listener that acts only when an animation ends, optionally resetting the activity's
 * panel.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.animation.Animation

class HideAnimationListener(private val shouldReset: Boolean, private val activity: DialogDetailNewActivity) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        // The panel is reset to 0 only if the listener was built with shouldReset set. The start
        // and repeat callbacks do nothing.
        if (shouldReset) activity.resetPanel(0)
    }

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
