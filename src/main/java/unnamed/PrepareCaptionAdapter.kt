/*
 * Shows a list of dialog sentences, each with its joined words and its start time, and highlights
 * one selected row. The selection is a single index. Row clicks, setSelectedPosition and
 * selectItemAtTime all write it, and each write redraws every row. setItems replaces the list
 * contents. Clicks also report the position and sentence to an optional listener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

class PrepareCaptionAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(index: Int, sentenceData: TorvalixDialogSentenceData)
    }

    /**
     * Stays null until setItemClickListener is called; clicks still change the selection without
     * it.
     */
    private var itemClickListener: ItemClickListener? = null

    /**
     * Public and mutable; changing it directly triggers no notify call.
     */
    val items = mutableListOf<TorvalixDialogSentenceData>()

    /**
     * -1 means no row is highlighted. setItems does not reset it, so the same index stays selected
     * after the list is replaced.
     */
    private var selectedPosition = -1
    override fun getItemCount(): Int = items.size

    inner class PreviewCaptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val wordsView = itemView.findViewById<TextView>(R.id.tv_pcil_words)!!
        val timeView = itemView.findViewById<TextView>(R.id.tv_pcil_time)!!

        fun bind(torvalixDialogSentenceData: TorvalixDialogSentenceData, position: Int) {
            // joinToString with no arguments puts ", " between the words.
            val words = torvalixDialogSentenceData.wordTokens.joinToString {
                it.word
            }
            wordsView.text = words
            timeView.text = TimeFormatter.format(torvalixDialogSentenceData.cutStart)

            // Both branches set every style property, because a recycled holder would otherwise
            // keep the previous row's highlight.
            if (position == selectedPosition) {
                wordsView.setTextColor(Color.parseColor("#591B85"))
                timeView.setTextColor(Color.parseColor("#591B85"))
                itemView.setBackgroundColor(Color.parseColor("#F5F5F5"))
                wordsView.paint.isFakeBoldText = true
                timeView.paint.isFakeBoldText = true
            } else {
                wordsView.setTextColor(Color.parseColor("#3D3D3D"))
                timeView.setTextColor(Color.parseColor("#3D3D3D"))
                itemView.setBackgroundColor(Color.TRANSPARENT)
                wordsView.paint.isFakeBoldText = false
                timeView.paint.isFakeBoldText = false
            }
            // The position is captured when the row is bound. The selection is updated before the
            // listener is notified.
            itemView.setOnClickListener {
                setSelectedPosition(position)
                itemClickListener?.onItemClick(position, torvalixDialogSentenceData)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PreviewCaptionViewHolder {
        return PreviewCaptionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.preview_caption_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PreviewCaptionViewHolder.
        bindItem((holder as PreviewCaptionViewHolder), position)
    }

    fun bindItem(holder: PreviewCaptionViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    /**
     * Passing null or an empty list leaves the adapter empty.
     */
    fun setItems(list: List<TorvalixDialogSentenceData>?) {
        items.clear()
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * time is in seconds and is compared against cutStart and cutStop in milliseconds; 1.25
     * becomes 1250. The first sentence whose inclusive range contains it is selected. If none
     * matches, the old selection stays.
     */
    fun selectItemAtTime(time: Float) {
        if(items.isEmpty()) return
        val timeMs = (time * 1000).toLong()

        for (i in items.indices) {
            val sentence = items[i]
            if (sentence.cutStart <= timeMs && sentence.cutStop >= timeMs) {
                selectedPosition = i
                setSelectedPosition(i)
                break
            }
        }
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }
}
