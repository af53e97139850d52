package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import java.util.Locale

/** Intents to the app's system settings pages and facts about the installed app. */
object NotificationIntents {

    /** The app's notification settings page. */
    @JvmStatic
    fun notificationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .putExtra("app_package", context.packageName)
            .putExtra("app_uid", context.applicationInfo.uid)

    @JvmStatic
    fun createNotificationSettingsIntent(context: Context): Intent = notificationSettingsIntent(context)

    fun getNotificationSettingIntent(context: Context): Intent = notificationSettingsIntent(context)

    /** The app's details page in the system settings (permissions). */
    @JvmStatic
    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    @JvmStatic
    fun createSettingsIntent(context: Context): Intent = settingsIntent(context)

    /** Picks an image from the gallery. */
    @JvmStatic
    fun createIntent(context: Context): Intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*")

    /** Opens the store page of [packageName] (to rate or update the app). */
    @JvmStatic
    fun openNotificationSettings(context: Context, packageName: String) = openApp(context, packageName)

    /** Opens the store page of [packageName]; falls back to the web page when no store app exists. */
    @JvmStatic
    fun openApp(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    /** The application id (also the prefix of the app's FileProvider authorities). */
    @JvmStatic
    fun appId(context: Context): String = context.packageName

    @JvmStatic
    fun getAuthority(context: Context): String = context.packageName

    @JvmStatic
    fun getVersionName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }

    @JvmStatic
    fun getBuildCode(context: Context): Int = try {
        PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
    } catch (e: Exception) {
        0
    }

    /** The locale the system currently shows. */
    @JvmStatic
    fun currentLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else @Suppress("DEPRECATION") configuration.locale
    }

    /** The system language as language[-country], e.g. "zh-CN". */
    fun getSystemLanguage(context: Context): String {
        val locale = currentLocale(context)
        return if (locale.country.isNullOrEmpty()) locale.language else "${locale.language}-${locale.country}"
    }

    /** Name of the process with id [pid], or null when not found. */
    fun getProcessName(pid: Int): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && pid == android.os.Process.myPid()) return android.app.Application.getProcessName()
        return null
    }
}
