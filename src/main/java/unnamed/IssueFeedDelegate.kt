/*
 * Multitype delegate that inflates M12ItemIssueDetailBinding and binds the topic of a
 * FeedNetResponse to an IssueDetailViewHolder. It takes no listener and overrides no recycle or
 * detach hooks.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemIssueDetailBinding

class IssueFeedDelegate : ItemViewDelegate<FeedNetResponse, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): IssueDetailViewHolder {
        val binding = M12ItemIssueDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return IssueDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FeedNetResponse) {
        // A holder of any other type throws ClassCastException here.
        bindItem(holder as IssueDetailViewHolder, item)
    }

    fun bindItem(holder: IssueDetailViewHolder, item: FeedNetResponse) {
        // Throws NullPointerException when item.topic is null.
        holder.bind(item.topic!!)
    }

}
