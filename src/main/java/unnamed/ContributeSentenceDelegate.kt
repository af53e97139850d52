/*
 * Creates a ContributeFeedbackViewHolder from the feedback card layout and binds the feedback part
 * of each contribute item to it, together with the page's callback.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeFeedbackBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * A dialog waiting for comments in the contribute list ("feedback"): the card of
 * ContributeFeedbackViewHolder.
 */
class ContributeSentenceDelegate(private val callback: ContributeFeedbackCallback?) :
    ItemViewDelegate<LocalContributeItemData, ContributeFeedbackViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ContributeFeedbackViewHolder {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the card itself.
        val binding = M12ItemContributeFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContributeFeedbackViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContributeFeedbackViewHolder, item: LocalContributeItemData) {
        // When an item's feedback is null, the method returns before bind, so the holder is not
        // bound for that item.
        holder.bind(item.feedback ?: return, callback)
    }
}
