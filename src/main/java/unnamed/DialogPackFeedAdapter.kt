/*
 * Supplies one MultiType row type that shows the dialog pack of a FeedNetResponse. It inflates the
 * row binding into a DialogPackFeedItemViewHolder, binds the pack with the shared listener, and
 * frees the holder's media when the row is recycled. The overrides receive a plain
 * RecyclerView.ViewHolder and cast it, so this delegate must only get holders it created.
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

class DialogPackFeedAdapter(listener: FeedDialogView) : ItemViewDelegate<FeedNetResponse, RecyclerView.ViewHolder>() {

    private val listener: FeedDialogView = listener

    /**
     * 绑定对话包条目
     *
     * @param holder ViewHolder实例
     * @param item   数据项
     */
    fun bindDialogPackItem(holder: DialogPackFeedItemViewHolder, item: FeedNetResponse) {
        //关闭更新标识的展示
        item.dialogPack?.info?.localShowIssueFlag = false
        // The update flag is cleared before binding; the !! throws NullPointerException when the
        // response has no dialog pack.
        holder.bindData(item.dialogPack!!, listener)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DialogPackFeedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 通过反射调用绑定类的静态 inflate 方法
        val binding = M12ItemHomeDialogPackBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as M12ItemHomeDialogPackBinding
        return DialogPackFeedItemViewHolder(binding)
    }


    fun recycleItem(holder: DialogPackFeedItemViewHolder) {
        holder.releaseMedia()
        // Media is released before the base recycle hook runs.
        super.onViewRecycled(holder)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FeedNetResponse) {
        bindDialogPackItem(holder as DialogPackFeedItemViewHolder, item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleItem(holder as DialogPackFeedItemViewHolder)
    }
}
