/*
 * Draws each Long item as a bare full-width View, a horizontal line in ColorTokens.dividerColor.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate

/** The divider line CommentListAdapter puts before the read-afters (its Long marker item). */
class DividerAdapter : ItemViewDelegate<Long, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerView.ViewHolder {
        val line = View(parent.context).apply {
            // The height is DimenConverter.dpToPx(1) with the system density, e.g. density 2.75
            // gives (2.75 + 0.5) truncated to 3 px.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenConverter.dpToPx(1))
            setBackgroundColor(ColorTokens.dividerColor.toArgb())
        }
        return object : RecyclerView.ViewHolder(line) {}
    }

    /**
     * Nothing to bind: the Long's value does not affect the line.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Long) {}
}
