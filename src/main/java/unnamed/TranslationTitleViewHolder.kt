/*
 * Shows a translation list's title row. bind stores the item and listener, resets the play
 * indicators, and fills the sentence and language labels from strings the listener supplies.
 * playbackListener is fed from outside and swaps the play icon for the animation while the current
 * cut falls in the item's range. Clicks send that range or a language-picker request to the
 * listener. bind must run before any callback, because the item is lateinit.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData
import co.torvalix.lib.common.v2.databinding.M12ItemTranslationTitleBinding
import co.torvalix.lib.common.v2.setVisibleOrGone

class TranslationTitleViewHolder(val binding: M12ItemTranslationTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    
    private var listener: SentenceActionListener? = null
    private lateinit var mItemData: TorvalixDialogSentenceData
    
    val playbackListener = object : PlaybackListener {
        override fun onCutChanged(data: LocalDialogPlayingData) {
            // NO_POSITION (-1) means the holder is not attached to an adapter item, so updates for
            // a recycled or removed row are dropped.
            if (adapterPosition == -1) return
            // The range is half-open. With cutStart 3 and cutStop 7, cuts 3 to 6 count as playing
            // and cut 7 does not.
            val isPlay = mItemData.cutStart <= data.cut && mItemData.cutStop > data.cut
            onPlayingChanged(isPlay)
            binding.ivPlayAnim.setVisibleOrGone(isPlay)
            binding.ivPlayIcon.setVisibleOrGone(!isPlay)
        }
        
        override fun onProgress(p: Float) {}
        
        override fun onPlayingChanged(isPlaying: Boolean) {
            // The animation starts only when it is not already running, so repeated cut updates do
            // not restart its frames.
            animationDrawable.apply { if (!isPlaying) stop() else if (!isRunning) start() }
        }
    }
    
    /**
     * This throws ClassCastException at construction if the view's drawable is not an
     * AnimationDrawable.
     */
    private val animationDrawable = (binding.ivPlayAnim.drawable as AnimationDrawable)
    
    init {
        binding.ivPlayIcon.setOnClickListener(::onPlayClick)
        binding.tvTransLangOther.setOnClickListener(::onOtherLangClick)
        
        // 主句的所有颜色统一为深灰色 #4A4A4A
        binding.ssSentence.setCustomColorStrategy(FixedGreyColorStrategy())
    }
    
    private fun onPlayClick(v: View) {
        listener?.onRangeChanged(mItemData.cutStart, mItemData.cutStop)
    }
    
    private fun onOtherLangClick(v: View) {
        listener?.showLangPicker()
    }
    
    fun bind(item: TorvalixDialogSentenceData, listener: SentenceActionListener?) {
        this.mItemData = item
        this.listener = listener
        // The row resets to the idle icon because the holder may be reused from another row. The
        // next cut update sets the state again.
        binding.ivPlayAnim.visibility = View.GONE
        binding.ivPlayIcon.visibility = View.VISIBLE
        val sentence = listener?.getTransFromLang() ?: ""
        binding.ssSentence.setWordData(sentence, item.wordTokens)
        binding.tvSentenceLang.text =
            binding.root.context.getString(R.string.translate_lang_original)
                .format(DataAss.getStringLangName(binding.root.context, sentence))
        
        val translation = listener?.getCurrentLang() ?: ""
        binding.tvTransLang.text =
            binding.root.context.getString(R.string.translate_lang_corrected)
                .format(DataAss.getStringLangName(binding.root.context, translation))
    }
}
