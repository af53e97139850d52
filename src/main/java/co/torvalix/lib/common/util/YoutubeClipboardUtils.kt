package co.torvalix.lib.common.util

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/**
 * Watches the clipboard for a copied YouTube link: on resume a new link opens the import screen
 * (ImportUrlActivity), and the import screen itself takes the link into its text field. Each
 * copied link is handled once.
 */
object YoutubeClipboardUtils {
    // The import screen is named rather than imported so that every screen's base does not wait on it.
    private const val IMPORT_ACTIVITY = "co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity"

    private val idPatterns = listOf(
        Regex("""(?:youtube\.com/(?:watch\?(?:.*&)?v=|shorts/|embed/|live/|v/))([A-Za-z0-9_-]{11})"""),
        Regex("""youtu\.be/([A-Za-z0-9_-]{11})""")
    )

    /** The last clipboard link already handled. */
    private var handledText: String? = null

    /** The video id of a YouTube link, or null when [url] is not one. */
    fun extractYoutubeId(url: String?): String? {
        if (url.isNullOrBlank()) return null
        for (pattern in idPatterns) {
            pattern.find(url)?.let { return it.groupValues[1] }
        }
        return null
    }

    /** A YouTube link on the clipboard not handled yet, marked as handled; else null. */
    private fun takeNewClipboardLink(activity: Activity): String? {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        val clip = clipboard.primaryClip ?: return null
        if (clip.itemCount == 0) return null
        val text = clip.getItemAt(0).coerceToText(activity)?.toString()?.trim() ?: return null
        if (text == handledText || extractYoutubeId(text) == null) return null
        handledText = text
        return text
    }

    /** Opens the import screen with a newly copied YouTube link. */
    fun checkAndOpenImportPage(activity: Activity) {
        if (activity.isFinishing || activity.javaClass.name == IMPORT_ACTIVITY) return
        val url = takeNewClipboardLink(activity) ?: return
        val intent = Intent().setClassName(activity, IMPORT_ACTIVITY)
        intent.putExtra("url", url)
        intent.putExtra("id", "")
        activity.startActivity(intent)
    }

    /** On the import screen: hands a newly copied YouTube link to [onLink]. */
    fun checkAndOpenImportPageByImportUrl(activity: Activity, onLink: (String) -> Unit) {
        val url = takeNewClipboardLink(activity) ?: return
        onLink(url)
    }
}
