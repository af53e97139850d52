package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Hold-to-record button (CommentInputFragment): [onPressStart] when the finger goes down, [onPressEnd] when it lifts or the touch is cancelled. */
abstract class AudioTouchListener : View.OnTouchListener {
    abstract fun onPressStart()

    abstract fun onPressEnd()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> onPressStart()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onPressEnd()
        }
        return true
    }
}
