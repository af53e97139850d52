package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Holds a list's MultiType adapter; subclasses register their row types on [adapter] and the page
 * attaches it to its RecyclerView.
 */
open class BaseAdapterHolder {
    val adapter = MultiTypeAdapter()

    /** Sets the adapter on the list, with a vertical layout when the list has none. */
    fun attachRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.adapter = adapter
    }

    fun setItems(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun getItem(position: Int): Any? = adapter.items.getOrNull(position)

    fun itemCount(): Int = adapter.itemCount

    fun notifyDataChanged() {
        adapter.notifyDataSetChanged()
    }

    /** Moves the row on screen; the caller moves the data to match. */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }
}
