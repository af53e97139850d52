/*
 * Shows TorvalixUILanguageData rows. bindTo gives the RecyclerView a vertical LinearLayoutManager
 * and this adapter, and setItems replaces the whole list. No selection is stored here: each bind
 * asks the listener whether the row's language is selected. A changed selection therefore shows
 * only after rows are rebound. Taps pass the row's language code, not its position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.config.TorvalixUILanguageData
import co.torvalix.user.v2.databinding.M11ItemInterfaceLangBinding

/**
 * Rows of the interface languages (InterfaceLangFragment): each language's own name, with the mark
 * shown on the selected one; a tap selects the row's language.
 */
class LanguageListAdapter(private val listener: LanguageSelectionListener) :
    RecyclerView.Adapter<LanguageListAdapter.LangHolder>() {

    /**
     * setItems copies the elements in, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private val items = ArrayList<TorvalixUILanguageData>()

    class LangHolder(val binding: M11ItemInterfaceLangBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindTo(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun setItems(list: List<TorvalixUILanguageData>) {
        items.clear()
        items.addAll(list)
        // Rebinds every row, which also refreshes each row's selection mark.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LangHolder =
        LangHolder(M11ItemInterfaceLangBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LangHolder, position: Int) {
        val item = items[position]
        holder.binding.tvText.text = item.showText
        holder.binding.ivFlag.visibility = if (listener.isSelectedLang(item.language)) View.VISIBLE else View.INVISIBLE
        // The item is captured at bind time; a recycled holder gets a new listener on its next
        // bind.
        holder.binding.root.setOnClickListener { listener.onLanguageSelected(item.language) }
    }
}
