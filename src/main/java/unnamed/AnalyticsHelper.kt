package unnamed

import co.torvalix.lib.common.v2.assist.AppEventUtils

/**
 * Log-in analytics: which sign-in way the user chose.
 */
object AnalyticsHelper {
    fun recordLoginType(type: String) {
        AppEventUtils.track("ob_login_type", mapOf("type" to type))
    }
}
