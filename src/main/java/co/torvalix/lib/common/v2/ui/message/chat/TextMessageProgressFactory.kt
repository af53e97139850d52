/*
 * Builds a new default ProgressBar for the given Context each time it is invoked, acting as a view
 * factory that takes a Context.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.content.Context
import android.widget.ProgressBar

internal object TextMessageProgressFactory : Function1<Context, ProgressBar> {
    override fun invoke(context: Context): ProgressBar {
        return ProgressBar(context)
    }
}
