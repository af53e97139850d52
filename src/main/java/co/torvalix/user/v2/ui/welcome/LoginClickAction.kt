/*
 * Records an analytics event, then calls the login click callback with the fixed arguments 0 and
 * false.
 */
package co.torvalix.user.v2.ui.welcome

import co.torvalix.lib.common.v2.assist.AppEventUtils

internal class LoginClickAction(private val onClickLoginView: (Int, Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        AppEventUtils.track("p_ob_login")
        onClickLoginView(0, false)
    }
}
