package unnamed

import co.torvalix.lib.common.v2.assist.AppEventUtils

/**
 * Account-security analytics: a withdrawal-account row opened (its channel), and whether the page was
 * opened from the home page.
 */
object AccountTracker {
    fun trackClick(channel: Int, fromHome: Boolean) {
        AppEventUtils.track("p_account_security", mapOf("channel" to channel, "home" to if (fromHome) 1 else 0))
    }
}
