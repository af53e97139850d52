package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalLastMoreBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * The last tile of a row, showing its text; a tap is the row's mask tap at that position (for the
 * learners' row: open the full list).
 */
class StringViewBinder(private val callback: FeedItemCallback) :
    ItemViewDelegate<String, StringViewBinder.ViewHolder>() {

    class ViewHolder(val binding: M12ItemHorizontalLastMoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(M12ItemHorizontalLastMoreBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.binding.root.setOnClickListener { callback.onMaskClicked(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.binding.tvText.text = item
    }
}
