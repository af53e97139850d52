/*
 * Multitype delegate that inflates M12ItemContributeTopicBinding and binds a
 * LocalContributeItemData to it, routing taps back to an optional TopicDialogCallback.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTopicBinding

class ContributeTopicDelegate(private val listener: TopicDialogCallback?) :
    ItemViewDelegate<LocalContributeItemData, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ContributeTopicViewHolder {
        val binding = M12ItemContributeTopicBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ContributeTopicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: LocalContributeItemData) {
        bindItem(holder as ContributeTopicViewHolder, item)
    }

    fun bindItem(holder: ContributeTopicViewHolder, item: LocalContributeItemData) {
        // One listener is shared by the root and ivListMask, so a tap on either reports
        // item.topic. With a null listener, taps do nothing.
        val clickListener = View.OnClickListener { listener?.onTopicResponse(item.topic) }
        holder.binding.apply {
            root.setOnClickListener(clickListener)
            ivListMask.setOnClickListener(clickListener)
        }
        // Throws NullPointerException when item.topic is null, even though the click listener
        // above passes the nullable topic through.
        holder.bind(item.topic!!, listener)
    }

}
