package unnamed

import android.app.Activity
import android.content.Intent

/**
 * Starts the app again from its launcher screen, clearing the task, so every screen is rebuilt
 * (SettingViewModel: after the interface language changed).
 */
class ActivityRestarter {

    fun restart(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        val instance = ActivityRestarter()
    }
}
