package unnamed

import android.app.Activity
import android.view.WindowManager

/**
 * Window of a page with text input: the content resizes above the keyboard, which stays hidden
 * until a field asks for it.
 */
object WindowStyler {
    fun setup(activity: Activity) {
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
        )
    }
}
