/*
 * Binds one translation-contribution row: the media cover, the first translation sentence in a
 * fixed included view, and, while the item is expanded, every later sentence as a freshly inflated
 * row in llHistoryRoot. The expand state lives on the item itself as localExtendFlag, so it
 * survives view recycling. A toggle click only flips that flag and calls
 * listener.onExtendChanged(). The visible change therefore depends on the item being bound again.
 * The same sentence-binding extension fills both the fixed view and each inflated row.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.bean.dialog.TranslationSentenceData
import co.torvalix.lib.common.v2.databinding.M12IncludeContributeTranslationHistoryBinding
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslationHistoryBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.BaseBindingAdapter
import unnamed.SentenceFormatter
import unnamed.TranslationHistoryListener

/**
 * The listener may be null, in which case the toggle still flips the flag but no callback is sent,
 * and clicks on the row do nothing.
 */
class TranslationHistoryItemDelegate(private val listener: TranslationHistoryListener?) :
    BaseBindingAdapter<TranslationContributeData, M12ItemContributeTranslationHistoryBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
    ): M12ItemContributeTranslationHistoryBinding {
        return M12ItemContributeTranslationHistoryBinding.inflate(inflater, group, false)
    }

    override fun onBindViewHolder(holder: BaseBindingAdapter.BannerViewHolder<M12ItemContributeTranslationHistoryBinding>, item: TranslationContributeData) {
        holder.binding.bindHistoryItem(item)
    }

    private fun M12ItemContributeTranslationHistoryBinding.bindHistoryItem(item: TranslationContributeData) {
        fun getString(id: Int) = root.context.getString(id)

        mediaCover.setUserCover(item.hash, "", item.mediaType, "", 5)

        // A null sentence list is treated as empty, so the row shows neither the first-sentence
        // view nor the expand tip.
        val list = item.sentences ?: mutableListOf()

        includeHistory.root.setVisibleOrGone(list.size > 0)
        if (list.size > 0) {
            val sentenceData = list[0]
            includeHistory.bindTransViewData(sentenceData)
        }

        // Rows from an earlier bind of this recycled view are removed first, because the loop
        // below appends and would otherwise stack duplicates.
        llHistoryRoot.removeAllViews()

        // With zero or one sentence there is nothing beyond the fixed view, so both the extra list
        // and the toggle tip are hidden.
        if (list.size < 2) {
            llHistoryRoot.setVisibleOrGone(false)
            tvExtendTip.setVisibleOrGone(false)
        } else {
            // Translations after the first one are only listed while the item is expanded
            if (!item.localExtendFlag) {
                llHistoryRoot.setVisibleOrGone(false)
                tvExtendTip.setVisibleOrGone(true)
                // The count excludes the sentence already shown, so four sentences give a tip of
                // 3.
                tvExtendTip.text = String.format(getString(R.string.contribute_translate_history_btn_more), list.size - 1)
                tvExtendTip.setSelected(false)
            } else {
                llHistoryRoot.setVisibleOrGone(true)
                tvExtendTip.setVisibleOrGone(true)

                // Index 0 is skipped because it is already bound into includeHistory.
                for (sentenceData in list.subList(1, list.size)) {
                    val includeBinding = M12IncludeContributeTranslationHistoryBinding.inflate(
                        LayoutInflater.from(llHistoryRoot.context), llHistoryRoot, false
                    )
                    includeBinding.bindTransViewData(sentenceData)
                    llHistoryRoot.addView(includeBinding.root)
                }

                tvExtendTip.text = getString(R.string.contribute_translate_history_btn_hide)
                tvExtendTip.setSelected(true)
            }
        }

        // Listeners are reassigned on every bind so they capture the item currently in this
        // recycled view.
        tvExtendTip.setOnClickListener { onToggleExtendClick(item) }
        root.setOnClickListener { onItemClick(item) }
    }

    private fun M12ItemContributeTranslationHistoryBinding.onToggleExtendClick(item: TranslationContributeData) {
        item.localExtendFlag = !item.localExtendFlag
        listener?.onExtendChanged()
    }

    private fun M12ItemContributeTranslationHistoryBinding.onItemClick(item: TranslationContributeData) {
        listener?.onTranslationClick(item.hash, item.langTo)
    }

    fun M12IncludeContributeTranslationHistoryBinding.bindTransViewData(
        transSentence: TranslationSentenceData,
    ) {
        fun getString(id: Int) = root.context.getString(id)

        tvTextForm.text = transSentence.textFrom

        // Only sentences whose localTopStatus() is true get their target text run through
        // SentenceFormatter, while the rest show the raw text.
        tvTextTo.text =
            if (transSentence.localTopStatus()) SentenceFormatter.formatText(root.context, transSentence.textTo)
            else transSentence.textTo

        // The translator line is hidden when there is no translator, though its text is still
        // assigned.
        tvTransUserTip.setVisibleOrGone(transSentence.translator != null)
        if (transSentence.translator?.localMachineStatus() == true) {
            tvTransUserTip.text = getString(R.string.contribute_translate_translated_robot)
        } else {
            tvTransUserTip.text = String.format(
                getString(R.string.contribute_translate_history_user_disc), transSentence.translator?.name ?: ""
            )
        }

        tvLikedUpCount.text = StringUtils.formatCount(transSentence.ups)
        // voteByMe uses 1 for up and -1 for down, and any other value leaves both counters
        // unselected.
        tvLikedUpCount.setSelected(transSentence.voteByMe == 1)

        tvLikedDownCount.text = StringUtils.formatCount(transSentence.downs)
        tvLikedDownCount.setSelected(transSentence.voteByMe == -1)

        // A zero comment count is hidden, though its formatted text is still set.
        tvCommentCount.setVisibleOrGone(transSentence.comments > 0)
        tvCommentCount.text = StringUtils.formatCount(transSentence.comments)
    }

}
