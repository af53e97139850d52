package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The inner list of a horizontal feed row (MediaHorizontalFeedItemViewHolder): a MultiType adapter
 * that subclasses register their item types on, shown in a horizontal list.
 */
open class FeedAdapterHelper {
    val adapter = MultiTypeAdapter()

    /** Lays the row out horizontally and shows this adapter in it. */
    fun attachTo(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun getItem(position: Int): Any? = adapter.items.getOrNull(position)

    /** Shows [items]; with [append] they are added after the current ones, else they replace them. */
    fun setItems(items: List<Any>, append: Boolean) {
        adapter.items = if (append) adapter.items + items else ArrayList(items)
        adapter.notifyDataSetChanged()
    }

    /** Empties the row when its holder lets go of its views. */
    fun release() {
        adapter.items = emptyList()
        adapter.notifyDataSetChanged()
    }
}
