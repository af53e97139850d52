/*
 * Binds each FeedLearnDialogInfoData item of a MultiType list to a FeedLearnItemViewHolder
 * inflated from the horizontal learn-dialog layout. Binding hands the item and this binder's
 * callback to the holder, and recycling tells the holder to release its media.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.FeedLearnDialogInfoData
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalDialogLearnBinding
import com.drakeet.multitype.ItemViewDelegate

/** A learner's dialog in the learners' row (FeedLearnItemViewHolder), reporting to the row. */
class FeedLearnDialogViewBinder(private val callback: FeedItemCallback) :
    ItemViewDelegate<FeedLearnDialogInfoData, FeedLearnItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): FeedLearnItemViewHolder =
        FeedLearnItemViewHolder(M12ItemHorizontalDialogLearnBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FeedLearnItemViewHolder, item: FeedLearnDialogInfoData) {
        holder.bindItem(item, callback)
    }

    /**
     * The holder's media is freed here, before the holder is rebound to another item.
     */
    override fun onViewRecycled(holder: FeedLearnItemViewHolder) {
        holder.releaseMedia()
    }
}
