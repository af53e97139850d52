package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.ListLoadAnimItemData
import co.torvalix.lib.common.v2.databinding.L10ItemLoadingBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * The loading row at the end of a list that has a next page (ListLoadAnimItemData): the loading
 * animation shows and runs while the item is loading, and is hidden otherwise.
 */
class LoadAnimDelegate : ItemViewBinder<ListLoadAnimItemData, LoadAnimDelegate.ViewHolder>() {

    class ViewHolder(val binding: L10ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(L10ItemLoadingBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ListLoadAnimItemData) {
        val anim = holder.binding.laLoading
        if (item.isLoading) {
            anim.visibility = View.VISIBLE
            anim.playAnimation()
        } else {
            anim.cancelAnimation()
            anim.visibility = View.GONE
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.binding.laLoading.cancelAnimation()
    }
}
