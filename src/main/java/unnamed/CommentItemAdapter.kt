/*
 * Inflates the read-after item layout into a ReadAfterItemViewHolder and binds each CommentNetData
 * to it, handing the optional sink along so the holder can report taps.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogReadAfterBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.ReadAfterItemViewHolder
import com.drakeet.multitype.ItemViewDelegate

/** A read-after row of a dialog's read-after list (CommentListAdapter); its taps go to [sink]. */
class CommentItemAdapter(private val sink: EventSink?) : ItemViewDelegate<CommentNetData, ReadAfterItemViewHolder>() {
    /**
     * Inflated with the parent for its layout params but not attached, since RecyclerView adds the
     * row itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ReadAfterItemViewHolder =
        ReadAfterItemViewHolder(M12ItemDialogReadAfterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ReadAfterItemViewHolder, item: CommentNetData) {
        // A null sink is passed through unchanged.
        holder.bindData(item, sink)
    }
}
