package unnamed

import co.torvalix.lib.common.v2.AppGlobals

/**
 * Readies a log-in page: registers the app with WeChat before the user can pick WeChat sign-in.
 */
object LoginSession {
    fun prepare() {
        WeChatApiHolder.getApi(AppGlobals.gContext)
    }
}
