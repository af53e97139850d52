package unnamed

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/** Where list rows sit on the screen (the word sheet of DialogSentenceListFragment keeps clear of the sentences). */
object ScreenCoordinateUtils {

    /**
     * The screen rect that covers the laid-out rows of [recyclerView] whose adapter positions lie in [from]..[to];
     * null when none of them is on screen.
     */
    fun getScreenCoordinatesForRecyclerViewItems(recyclerView: RecyclerView, from: Int, to: Int): Rect? {
        var result: Rect? = null
        val location = IntArray(2)
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position < from || position > to) continue
            child.getLocationOnScreen(location)
            val rect = Rect(location[0], location[1], location[0] + child.width, location[1] + child.height)
            result = result?.apply { union(rect) } ?: rect
        }
        return result
    }
}
