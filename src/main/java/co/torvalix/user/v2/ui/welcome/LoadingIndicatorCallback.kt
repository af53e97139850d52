package co.torvalix.user.v2.ui.welcome

import com.wang.avi.AVLoadingIndicatorView

/**
 * Does nothing on purpose: the spinner needs no changes after it is created.
 */
internal object LoadingIndicatorCallback : (AVLoadingIndicatorView) -> Unit {
    override fun invoke(target: AVLoadingIndicatorView) {
        // Nothing to update after the view is created.
    }
}
