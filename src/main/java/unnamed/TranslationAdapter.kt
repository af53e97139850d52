/*
 * Renders TransNetData rows: a MultiType delegate that inflates the translation item binding and
 * passes each item, together with the action listener, to TranslationViewHolder.bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationBinding

class TranslationAdapter(
    private val action: TranslationActionListener
) : ItemViewDelegate<TransNetData, RecyclerView.ViewHolder>() {

    fun bindTranslation(
        holder: TranslationViewHolder,
        item: TransNetData
    ) {
        holder.bind(item, action)
    }


    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): TranslationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) by reflection
        // with a null receiver. Boolean::class.java is the primitive boolean type that signature
        // needs. false leaves attaching the view to RecyclerView. The context parameter is not
        // used; the parent's context is.
        val binding = M12ItemTranslationBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as M12ItemTranslationBinding

        return TranslationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: TransNetData
    ) {
        // This throws if the holder or item is not a translation type.
        bindTranslation(holder as TranslationViewHolder, item)
    }

}
