package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.RecognizeItemData
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewPlayingData
import co.torvalix.lib.common.v2.databinding.M12ItemSpeechTextBinding

/**
 * The recognized text of the clips being recorded, one row per recognized sentence (or a
 * "recognizing" row while speech is being turned into text). A row tap and its edit button are
 * handed to the listener with the row's clip (recordPage); the listener also says which clip is
 * highlighted. The row of the clip being played, at the played time, is marked.
 */
class RecognizeAdapter(
    private val listener: RecognizeItemListener
) : RecyclerView.Adapter<RecognizeAdapter.Holder>() {

    class Holder(val binding: M12ItemSpeechTextBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<RecognizeItemData> = emptyList()
    private var playing: RecordPreviewPlayingData? = null

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    /** Shows this list; the caller keeps changing it in place and calls refresh / showRecognizing. */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<RecognizeItemData>) {
        items = list
        notifyDataSetChanged()
    }

    /** The last row's partial text changed. */
    fun showRecognizing() {
        if (items.isNotEmpty()) notifyItemChanged(items.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatePlaying(data: RecordPreviewPlayingData?) {
        playing = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(M12ItemSpeechTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val recognizing = !item.isRecognized
        binding.ivRecognizingAnim.visibility = if (recognizing) View.VISIBLE else View.GONE
        binding.tvRecognizingTip.visibility = if (recognizing && item.speechText.isEmpty()) View.VISIBLE else View.GONE
        binding.tvTextNul.visibility = if (item.isNulItem) View.VISIBLE else View.GONE
        binding.tvText.visibility = if (!item.isNulItem && item.speechText.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvText.text = item.speechText
        binding.ivPreviewBorder.visibility =
            if (listener.isHighlight(item.recordPage)) View.VISIBLE else View.INVISIBLE
        val play = playing
        // Marked while its clip plays and the played time is inside the sentence.
        val isPlaying = play != null && play.playingCut >= 0 && play.recordPage == item.recordPage &&
            item.isRecognized && play.playingCut in item.sentenceStart..item.sentenceStop
        binding.ivPlayingBorder.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
        binding.ivPlayIcon.visibility = if (item.isRecognized && !item.isNulItem) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { listener.onItemClick(item.recordPage) }
        binding.ivBottom.setOnClickListener { listener.onItemSelect(item.recordPage) }
    }
}
