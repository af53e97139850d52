/*
 * Fills a horizontal row through BaseAdapterHolder's multi-type adapter. init registers one
 * delegate per item class, bindRecyclerView attaches the adapter, and setData supplies the items.
 * User items go through LikedUserAdapter, whose taps open that user's profile. A MoreCount item
 * shows the formatted total, and a tap on it opens the liked list with thumbsUp true.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemDetailLikedMoreBinding
import co.torvalix.lib.common.v2.util.StringUtils
import com.drakeet.multitype.ItemViewDelegate

/**
 * The likers row of a dialog's info (DetailInfoFragment): their avatars, then, when the dialog has more likes than
 * avatars, a tile with the count that opens the whole list.
 */
class LikedAdapterHolder(private val listener: LikedUserClickListener) : BaseAdapterHolder() {

    /** The count tile's item. */
    class MoreCount(val count: Int)

    class MoreHolder(val binding: M12ItemDetailLikedMoreBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Both item classes get their delegate here, before any setData call puts such items in the
     * list.
     */
    init {
        adapter.register(SimpleUserNetResponse::class.java, LikedUserAdapter(object : UserClickListener {
            override fun onUserClick(userHash: String) = listener.openUserProfile(userHash)
        }))
        adapter.register(MoreCount::class.java, object : ItemViewDelegate<MoreCount, MoreHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
                MoreHolder(M12ItemDetailLikedMoreBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBindViewHolder(holder: MoreHolder, item: MoreCount) {
                holder.binding.tvCount.text = StringUtils.formatCount(item.count)
                // This always passes true, so the tile opens only the thumbs-up list.
                holder.binding.root.setOnClickListener { listener.openLikedList(true) }
            }
        })
    }

    /** A horizontal row. */
    fun bindRecyclerView(recyclerView: RecyclerView) {
        // Horizontal and not reversed, so the first user appears first and the count tile comes
        // last.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        attachRecyclerView(recyclerView)
    }

    fun setData(users: List<SimpleUserNetResponse>, count: Int) {
        // Example: 5 users and count 8 give 6 items, the five avatars plus a tile reading 8; a
        // count of 5 or less shows only the avatars.
        setItems(if (count > users.size) users + MoreCount(count) else users)
    }

    fun getItemCount(): Int = itemCount()
}
