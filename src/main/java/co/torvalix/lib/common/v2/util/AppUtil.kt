package co.torvalix.lib.common.v2.util

import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.AudioManager
import co.torvalix.lib.common.v2.AppGlobals

/** Clipboard, volume and process helpers. */
object AppUtil {
    @JvmField
    val instance: AppUtil = this

    /** Puts [text] on the clipboard; false when there is no context or clipboard. */
    @JvmStatic
    fun copyToClipboard(context: Context?, text: String?): Boolean {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
        return true
    }

    /** The text on the clipboard (an invite code the user copied), trimmed; "" when there is none. */
    @JvmStatic
    fun getClipboardCode(): String {
        val clipboard = AppGlobals.gContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return ""
        val clip = clipboard.primaryClip ?: return ""
        if (clip.itemCount == 0) return ""
        return clip.getItemAt(0).text?.toString()?.trim() ?: ""
    }

    /** Current media (music) stream volume. */
    @JvmStatic
    fun getMusicVolume(context: Context): Int {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audio.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /** True in the app's main process (the one named after the package). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val name = am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: return true
        return name == context.packageName
    }
}
