/*
 * Wraps a WelcomeViewModel as a no-argument function that asks it to show its tip.
 */
package co.torvalix.user.v2.ui.welcome

import co.torvalix.user.v2.viewmodel.WelcomeViewModel

private class ShowTipAction(private val welcomeViewModel: WelcomeViewModel) : () -> Unit {
    override fun invoke() {
        welcomeViewModel.showTip()
    }
}
