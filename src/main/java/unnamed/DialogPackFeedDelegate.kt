/*
 * Multitype delegate for FeedNetResponse items shown as dialog-pack rows. It inflates
 * M12ItemHomeDialogPackBinding, hands the item's dialogPack and an optional FeedDialogView to
 * DialogPackFeedItemViewHolder, and frees the holder's media when RecyclerView recycles it.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogPackBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.DialogPackFeedItemViewHolder

class DialogPackFeedDelegate(private val listener: FeedDialogView?) : ItemViewDelegate<FeedNetResponse, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): DialogPackFeedItemViewHolder {

        val binding = M12ItemHomeDialogPackBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DialogPackFeedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FeedNetResponse) {
        // Another holder or item type handed to this delegate throws ClassCastException.
        bindItem(holder as DialogPackFeedItemViewHolder, item)
    }

    fun bindItem(holder: DialogPackFeedItemViewHolder, item: FeedNetResponse) {
        // Throws NullPointerException if dialogPack is null, so only items carrying a dialog pack
        // may be routed here.
        holder.bindData(item.dialogPack!!, listener)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as DialogPackFeedItemViewHolder)
    }

    fun recycleHolder(holder: DialogPackFeedItemViewHolder) {
        // Media is released before the base class handles recycling, so every recycled holder
        // drops its media before it is reused.
        holder.releaseMedia()
        super.onViewRecycled(holder)
    }
}
