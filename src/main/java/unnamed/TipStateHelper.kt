package unnamed

import co.torvalix.lib.common.v2.AppGlobals

/**
 * The dialog detail's media-complete tip (stored as LocalAppInfo's showWordClickPlayTip, key
 * "showDetailCompleteTipFlag"): update() records that it is no longer needed, once it has been
 * shown or the user has played a sentence or word by tapping it.
 */
object TipStateHelper {
    fun update() {
        AppGlobals.appPre.showWordClickPlayTip = false
    }
}
