/*
 * Creates the translation title row for TransNetData items and leaves binding to the holder. The
 * action passed to the holder cannot be null, unlike the listener in the sentence binder.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationCommentTitleBinding

/**
 * 翻译标题 ItemBinder
 *
 * 绑定 [TransNetData] 数据 → [M12ItemTranslationCommentTitleBinding] 视图
 *
 */
class TransTitleBinder(private val action: TransTitleAction) :
    ItemViewDelegate<TransNetData, TranslationTitleHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): TranslationTitleHolder {
        val binding = M12ItemTranslationCommentTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TranslationTitleHolder(binding)
    }

    override fun onBindViewHolder(holder: TranslationTitleHolder, item: TransNetData) {
        holder.bind(item, action)
    }
}
