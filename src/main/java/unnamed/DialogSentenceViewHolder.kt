package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogSentenceBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.view.AutoLineLayout
import java.util.Observer

/**
 * A subtitle row of the dialog detail (DialogSentenceDelegate): the sentence's words, its
 * translation, and the play icon that turns into the playing animation while the media plays
 * inside the sentence's cut. A tap on the row plays the sentence, a tap on a word plays the word.
 */
class DialogSentenceViewHolder(val binding: M12ItemDialogSentenceBinding) : RecyclerView.ViewHolder(binding.root) {
    private var item: TorvalixDialogSentenceData? = null
    private var callback: SentenceClickListener? = null

    /** Registered on the list's SentenceObservable while the row is attached. */
    val observer = Observer { _, arg ->
        when (arg) {
            // DialogSentenceAdapter.setWordProgress passes the caption size (20 big, 17 normal).
            is Float -> binding.ssSentence.setTextSize(arg)
            is LocalDialogPlayingData -> onCut(arg)
            is Boolean -> binding.tvSentenceTrans.setVisibleOrGone(arg && callback?.shouldShowTranslation() == true)
        }
    }

    init {
        binding.sentenceRoot.setOnClickListener { callback?.onSentenceClick(bindingAdapterPosition) }
        binding.ivPlayIcon.setOnClickListener { callback?.onSentenceClick(bindingAdapterPosition) }
        binding.ssSentence.setOnActionCallback(object : AutoLineLayout.ActionCallback<TorvalixDialogWordData> {
            override fun onItemClick(position: Int, data: TorvalixDialogWordData) {
                val view = binding.ssSentence.getWordView(position) ?: return
                callback?.onClickPlayWord(bindingAdapterPosition, position, view)
            }
        })
    }

    fun bind(item: TorvalixDialogSentenceData, callback: SentenceClickListener?) {
        this.item = item
        this.callback = callback
        item.textSize?.let { binding.ssSentence.setTextSize(it) }
        binding.ssSentence.setWordData(callback?.dialogLang ?: "", item.wordTokens)
        binding.ssSentence.setHighlightEnabled(callback?.shouldShowPronunciation() == true)
        binding.tvSentenceTrans.text = callback?.getSentenceText(bindingAdapterPosition) ?: ""
        binding.tvSentenceTrans.setVisibleOrGone(callback?.shouldShowTranslation() == true)
        // A recycled row starts idle; the next playing update marks it again.
        binding.ivPlayAnim.setVisibleOrGone(false)
        binding.ivPlayIcon.setVisibleOrGone(true)
    }

    /** The view a tip about this row points at. */
    fun anchorView(): View = binding.ivPlayIcon

    private fun onCut(data: LocalDialogPlayingData) {
        val sentence = item ?: return
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
        // Half-open range: the sentence plays from cutStart up to, not including, cutStop.
        val playing = sentence.cutStart <= data.cut && sentence.cutStop > data.cut
        binding.ivPlayAnim.setVisibleOrGone(playing)
        binding.ivPlayIcon.setVisibleOrGone(!playing)
        if (playing) binding.ssSentence.selectWordAt(data.cut) else binding.ssSentence.selectWord(-1)
    }
}
