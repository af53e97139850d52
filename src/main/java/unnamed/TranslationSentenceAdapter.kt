package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.TranslationSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateSentenceBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslateSentenceItemViewHolder

/**
 * The lines of a dialog to translate, one page per line (the page's dots follow the scroll).
 * Votes and translator taps go to the listener. editorMode is true on the translate page and
 * false on the task card; both show the same rows.
 */
class TranslationSentenceAdapter(
    val editorMode: Boolean,
    private val listener: Listener?
) : RecyclerView.Adapter<TranslateSentenceItemViewHolder>() {

    private val items = ArrayList<TranslationSentenceData>()

    /** Lays the list out horizontally, one line a page, and sets this adapter on it. */
    fun attach(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        if (recyclerView.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.adapter = this
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<TranslationSentenceData>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TranslateSentenceItemViewHolder =
        TranslateSentenceItemViewHolder(
            M12ItemContributeTranslateSentenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: TranslateSentenceItemViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size
}
