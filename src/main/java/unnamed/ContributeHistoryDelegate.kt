package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.LocalContributeItemData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * A translation task of the contribute list ("translation"): the card of ContributeTranslateViewHolder.
 */
class ContributeHistoryDelegate(private val listener: ContributeTranslateListener?) :
    ItemViewDelegate<LocalContributeItemData, ContributeTranslateBindingViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ContributeTranslateBindingViewHolder {
        val binding = M12ItemContributeTranslateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContributeTranslateBindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContributeTranslateBindingViewHolder, item: LocalContributeItemData) {
        // A task without its translation shows the card's empty placeholder.
        holder.bind(item.translation, listener)
    }
}
