package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the read-after sentence list (ReadAfterActivity): a gap above every row but the first.
 */
class SentenceItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = UiUtils.dp2px(context, 10f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space
        }
    }
}
