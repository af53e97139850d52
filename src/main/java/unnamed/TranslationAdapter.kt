package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationBinding

class TranslationAdapter(
    private val action: TranslationActionListener
) : BaseDialogAdapter() {

    fun bindTranslation(
        holder: TranslationViewHolder,
        item: TransNetData
    ) {
        holder.bind(item, action)
    }


    override fun createViewHolder(
        context: Context,
        parent: ViewGroup
    ): TranslationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This calls the binding's static inflate by reflection. Passing false leaves attaching
        // the view to the RecyclerView.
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

    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: Any
    ) {
        // These casts throw if the holder or item is not a translation type.
        bindTranslation(holder as TranslationViewHolder, item as TransNetData)
    }

}
