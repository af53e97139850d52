package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A reading item in a dialog pack's row, which marks itself while it is the one playing. */
abstract class ReadingItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun setHighlighted(highlighted: Boolean)
}
