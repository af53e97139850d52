/*
 * Reads state from ActivityManager through the AppGlobals context: the top activity name of the
 * most recent running task, and whether this app's process has foreground importance.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import co.torvalix.lib.common.v2.AppGlobals

object ActivityUtils {
    fun getTopActivityName(abSimple: Boolean= true): String {
        val am =
            AppGlobals.gContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskList = am.getRunningTasks(1) // 指定需要获取的最近任务数量
        var topActivityName = ""
        if (!taskList.isNullOrEmpty()) {
            // The short form uses shortClassName and falls back to an empty string. The long form
            // calls toString on a nullable ComponentName, which gives the text "null" when
            // topActivity is null.
            topActivityName = if (abSimple) {
                taskList[0].topActivity?.shortClassName ?: ""
            } else {
                taskList[0].topActivity.toString()
            }
        }
        return topActivityName
    }

    fun isAppInForeground(context: Context = AppGlobals.gContext): Boolean {
        val activityManager = context
            .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses =
            activityManager.runningAppProcesses

        if (runningAppProcesses == null) {
            AppLogger.debug("ActivityUtils","runningAppProcessInfoList is null!")
            return false
        }

        for (processInfo in runningAppProcesses) {
            // Only a process named exactly after the package counts.
            if (processInfo.processName == context.packageName && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true
            }
        }

        return false
    }
}
