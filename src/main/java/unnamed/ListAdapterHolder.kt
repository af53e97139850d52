/*
 * Registers three delegates by item class on BaseAdapterHolder's adapter, so each item picks its
 * row type by its class. A sentence becomes the title row, a LocalTransData the tail row, and a
 * TransNetData a translation row. updateLocalData flattens one LocalTransData into that sequence,
 * and findTransData scans the shown items for a translation hash. One action listener reaches
 * every row; the two private delegates take it as a SentenceActionListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalTransData
import co.torvalix.lib.common.v2.bean.dialog.TransNetData
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationTitleBinding
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationTitleTailBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * One line's translation list (TranslationTextListFragment): the original sentence as the head row
 * (TranslationTitleViewHolder), its tail (the box for one's own translation), then its translations
 * (TranslationAdapter rows). Taps go to [action].
 */
class ListAdapterHolder(action: TranslationActionListener) : BaseAdapterHolder() {
    init {
        adapter.register(TorvalixDialogSentenceData::class.java, SentenceTitleDelegate(action))
        adapter.register(LocalTransData::class.java, TitleTailDelegate(action))
        adapter.register(TransNetData::class.java, TranslationAdapter(action))
    }

    /** Shows the page: its sentence first, its tail, then its translations in the page's order. */
    fun updateLocalData(data: LocalTransData) {
        val items = ArrayList<Any>()
        items.add(data.titleData)
        // The page object itself is the second item; its class maps to TitleTailDelegate, so it
        // stands for the tail row.
        items.add(data)
        // Example: a page with 3 translations yields 5 items: title, tail, and the three
        // translations in the page's order.
        items.addAll(data.transData)
        setItems(items)
    }

    /** The translation shown with this hash, or null. */
    fun findTransData(transHash: String): TransNetData? =
        adapter.items.firstOrNull { it is TransNetData && it.hash == transHash } as TransNetData?

    private class SentenceTitleDelegate(private val action: SentenceActionListener) :
        ItemViewDelegate<TorvalixDialogSentenceData, TranslationTitleViewHolder>() {

        // The view inflates from parent.context; the context parameter is not used.
        override fun onCreateViewHolder(context: Context, parent: ViewGroup): TranslationTitleViewHolder =
            TranslationTitleViewHolder(
                M12ItemTranslationTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun onBindViewHolder(holder: TranslationTitleViewHolder, item: TorvalixDialogSentenceData) {
            // The title row's binding and its taps are left to TranslationTitleViewHolder.bind.
            holder.bind(item, action)
        }
    }

    private class TitleTailDelegate(private val action: SentenceActionListener) :
        ItemViewDelegate<LocalTransData, TitleTailDelegate.Holder>() {

        class Holder(val binding: M12ItemTranslationTitleTailBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(context: Context, parent: ViewGroup): Holder =
            Holder(M12ItemTranslationTitleTailBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, item: LocalTransData) {
            /**
             * The tail row reads nothing from its item; its only binding is this tap, which asks
             * the listener for the input dialog.
             */
            holder.binding.ivSelfInputBack.setOnClickListener { action.showInputDialog() }
        }
    }
}
