/*
 * Callback that tears down the action overlay. It marks the overlay not shown and detaches its
 * view from the decor view of the activity, if that activity is still alive. It then clears the
 * weak activity reference and resets the manager's state.
 */
package co.torvalix.lib.common.v2.ui.assist

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.lang.ref.Reference
import unnamed.ActionFragmentManage

internal class DestroyViewAction(private val owner: ActionFragmentManage) : Function0<Unit> {
    override fun invoke() {
        ActionFragmentManage.setShown(null, false)
        var activityWeakReference: Reference<FragmentActivity?>? =
            ActionFragmentManage.getActivityRef(null) as Reference<FragmentActivity?>?
        if (activityWeakReference != null) {
            val activity: FragmentActivity? = activityWeakReference.get()
            if (activity != null && activity.window != null && activity.window.decorView != null) {
                val contentView: ViewGroup = activity.window.decorView as ViewGroup
                val actionView: View? = ActionFragmentManage.getActionView(null)
                // If the window is alive but no action view is recorded, this throws, so the
                // reference clearing and state reset below are skipped.
                if (actionView == null) {
                    throw NullPointerException()
                }
                contentView.removeView(actionView)
            }
        }
        // The reference is fetched again and cleared even when the activity is already gone, so
        // later get calls return null.
        activityWeakReference = ActionFragmentManage.getActivityRef(null) as Reference<FragmentActivity?>?
        if (activityWeakReference != null) {
            activityWeakReference.clear()
        }
        ActionFragmentManage.clearState(null, null)
    }
}
