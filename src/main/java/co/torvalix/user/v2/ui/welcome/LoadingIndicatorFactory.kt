/*
 * Builds an AVLoadingIndicatorView from a Context. The view is white and already shown, so callers
 * can use this object directly as a view factory.
 */
package co.torvalix.user.v2.ui.welcome

import android.content.Context
import androidx.core.content.ContextCompat
import co.torvalix.user.v2.R
import com.wang.avi.AVLoadingIndicatorView

internal object LoadingIndicatorFactory : (Context) -> AVLoadingIndicatorView {
    override fun invoke(context: Context): AVLoadingIndicatorView {
        val progress = AVLoadingIndicatorView(context).apply {
            setIndicatorColor(ContextCompat.getColor(context, R.color.color_white))
            // The indicator style is selected by its class name, passed as a string.
            setIndicator("LineSpinFadeLoaderIndicator")
            show()
        }
        return progress
    }
}
