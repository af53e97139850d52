package unnamed

import android.net.Uri

/**
 * Parts of a speech service url ("https://eastus.api.cognitive.microsoft.com/speechtotext/..."): its
 * base ("https://eastus.api.cognitive.microsoft.com/") and its region, the host's first label ("eastus").
 */
object MicrosoftUrlParser {

    fun baseUrl(url: String): String {
        val uri = Uri.parse(url)
        val host = uri.host ?: return ""
        val port = if (uri.port > 0) ":${uri.port}" else ""
        return "${uri.scheme ?: "https"}://$host$port/"
    }

    fun region(url: String): String = Uri.parse(url).host?.substringBefore('.') ?: ""
}
