/*
 * Supplies the MultiType row type for SimpleDialogNetResponse users. onCreateViewHolder inflates
 * the row binding into a SimpleDialogUserViewHolder, onBindViewHolder hands each item and the
 * shared FeedItemCallback to that holder, and onViewRecycled releases its media before the base
 * hook. The framework-facing overrides cast the holder, so a holder made elsewhere fails with
 * ClassCastException.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.SimpleDialogNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalDialogUserBinding

//横滑用户条目
class SimpleDialogUserAdapter(listener: FeedItemCallback) : ItemViewDelegate<SimpleDialogNetResponse, RecyclerView.ViewHolder>() {

    private val listener: FeedItemCallback = listener

    /**
     * 绑定用户条目
     *
     * @param holder ViewHolder实例
     * @param item   数据项
     */
    fun bindUserItem(holder: SimpleDialogUserViewHolder, item: SimpleDialogNetResponse) {
        holder.bindData(item, listener)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): SimpleDialogUserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // 通过反射调用绑定类的静态 inflate 方法
        val binding = M12ItemHorizontalDialogUserBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, parent, false) as M12ItemHorizontalDialogUserBinding
        return SimpleDialogUserViewHolder(binding)
    }


    fun recycleItem(holder: SimpleDialogUserViewHolder) {
        holder.releaseMedia()
        // Media is freed first so a reused holder starts without the previous item's playback.
        super.onViewRecycled(holder)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: SimpleDialogNetResponse) {
        bindUserItem(holder as SimpleDialogUserViewHolder, item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleItem(holder as SimpleDialogUserViewHolder)
    }
}
