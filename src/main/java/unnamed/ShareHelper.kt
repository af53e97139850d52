/*
 * Both public methods build an ACTION_SEND intent and pass it to start, which wraps it in the
 * system chooser and launches it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a text (a dialog's link) or a file to the system share sheet.
 */
object ShareHelper {

    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        start(context, send)
    }

    fun shareFile(context: Context, fileUri: Uri) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = context.contentResolver.getType(fileUri) ?: "*/*"
            putExtra(Intent.EXTRA_STREAM, fileUri)
            // Lets the receiving app read the content uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        start(context, send)
    }

    private fun start(context: Context, send: Intent) {
        val chooser = Intent.createChooser(send, null)
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so it is added there.
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
