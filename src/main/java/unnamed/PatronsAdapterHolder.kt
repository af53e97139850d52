/*
 * Shows a dialog's patrons in one horizontal list with a single multitype adapter. Patron items
 * are bound by DetailPatronsUserAdapter, and a trailing MoreCount item is bound by an inline
 * delegate as a count tile that opens the full list. setData decides whether that tile is
 * appended.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.SimplePatronsUserNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemDetailPatronsMoreBinding
import co.torvalix.lib.common.v2.util.StringUtils
import com.drakeet.multitype.ItemViewDelegate

/**
 * The patrons row of a dialog's info (DetailInfoFragment): the patrons, then, when there are more patrons than shown,
 * a tile with their count that opens the whole list.
 */
class PatronsAdapterHolder(private val listener: PatronClickListener) : BaseAdapterHolder() {

    /** The count tile's item. */
    class MoreCount(val count: Int)

    class MoreHolder(val binding: M12ItemDetailPatronsMoreBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both item types share one adapter, which picks the delegate by the item's class.
     */
    init {
        adapter.register(SimplePatronsUserNetResponse::class.java, DetailPatronsUserAdapter(listener))
        adapter.register(MoreCount::class.java, object : ItemViewDelegate<MoreCount, MoreHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
                MoreHolder(M12ItemDetailPatronsMoreBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBindViewHolder(holder: MoreHolder, item: MoreCount) {
                // The tile shows the total patron count, not the number hidden.
                holder.binding.tvCount.text = StringUtils.formatCount(item.count)
                holder.binding.root.setOnClickListener { listener.openPatronsList() }
            }
        })
    }

    /** A horizontal row. */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        // The layout manager is set before the adapter is attached.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        attachRecyclerView(recyclerView)
    }

    fun setData(patrons: List<SimplePatronsUserNetResponse>, count: Int) {
        // For example, 5 patrons with a count of 12 give 6 items, the last a tile for 12. When
        // count is not above the list size, no tile is added.
        setItems(if (count > patrons.size) patrons + MoreCount(count) else patrons)
    }

    /**
     * This count includes the tile when it is present.
     */
    fun getItemCount(): Int = itemCount()
}
