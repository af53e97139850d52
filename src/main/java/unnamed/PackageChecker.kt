package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** Whether a package is installed on the device (HashStore looks for the sibling apps). */
object PackageChecker {
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
