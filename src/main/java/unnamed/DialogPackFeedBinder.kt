/*
 * Inflates the dialog pack row for feed items and hands each item's dialog pack, together with the
 * optional action listener, to the view holder. Media held by a holder is released when the list
 * recycles it.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogPackBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.DialogPackFeedItemViewHolder

/**
 * Feed 列表 ItemBinder
 *
 * 绑定 [FeedNetResponse] → [M12ItemHomeDialogPackBinding] 视图
 *
 */
class DialogPackFeedBinder(private val action: FeedDialogView?) :
    ItemViewDelegate<FeedNetResponse, DialogPackFeedItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DialogPackFeedItemViewHolder {
        val binding = M12ItemHomeDialogPackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DialogPackFeedItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DialogPackFeedItemViewHolder, item: FeedNetResponse) {
        // Items that reach this binder must carry a non-null dialogPack, or binding throws.
        holder.bindData(item.dialogPack!!, action)
    }

    /** 回收 item 时释放媒体资源 */
    override fun onViewRecycled(holder: DialogPackFeedItemViewHolder) {
        // Releasing before the base call means a recycled holder carries no media into its next
        // item.
        holder.releaseMedia()
        super.onViewRecycled(holder)
    }
}
