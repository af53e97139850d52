/*
 * Inflates a read-after card for each contribute list entry and passes the entry's read-after and
 * the shared listener to the holder's bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeReadAfterBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * A read-after to rate in the contribute list ("readAfter"): the card of ReadAfterViewHolder.
 */
class ContributeSubjectDelegate(private val listener: ContributeItemListener?) :
    ItemViewDelegate<LocalContributeItemData, ReadAfterViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ReadAfterViewHolder {
        val binding = M12ItemContributeReadAfterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReadAfterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReadAfterViewHolder, item: LocalContributeItemData) {
        // An entry whose readAfter is null returns before bind, so a recycled holder keeps
        // whatever it showed before.
        holder.bind(item.readAfter ?: return, listener)
    }
}
