/*
 * Inflates the translation sentence row for each TranslationSentenceData item and passes the item
 * and the optional listener to the view holder, which does all the binding. The layout is inflated
 * against the parent but not attached to it, so the RecyclerView can attach it itself.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import co.torvalix.lib.common.v2.bean.dialog.TranslationSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateSentencePlayBinding

/**
 * 翻译句子 ItemBinder
 *
 * 绑定 [TranslationSentenceData] → [M12ItemContributeTranslateSentencePlayBinding] 视图
 *
 */
class TransSentenceBinder(private val action: Listener?) :
    ItemViewDelegate<TranslationSentenceData, TransSentenceViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): TransSentenceViewHolder {
        val binding = M12ItemContributeTranslateSentencePlayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TransSentenceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransSentenceViewHolder, item: TranslationSentenceData) {
        holder.bind(item, action)
    }
}
