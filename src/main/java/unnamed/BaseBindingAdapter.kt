package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder

/**
 * MultiType item binder over a ViewBinding: subclasses inflate the binding in [createBinding] and
 * fill it in onBindViewHolder(holder, item).
 */
abstract class BaseBindingAdapter<T, VB : ViewBinding> : ItemViewBinder<T, BaseBindingAdapter.BannerViewHolder<VB>>() {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BannerViewHolder<VB> {
        return BannerViewHolder(createBinding(inflater, parent))
    }

    class BannerViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
