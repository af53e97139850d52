/*
 * Two delegates are registered on the holder's adapter, keyed by item class: boxed Int items go to
 * the title delegate and TorvalixDialogSentenceData items to the sentence delegate. setSentences
 * builds the whole list in that order and passes it to setItems.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemCommentInputQuoteSentenceBinding
import co.torvalix.lib.common.v2.databinding.M12ItemCommentInputQuoteTitleBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * The comment input's quote list: a title row, then the dialog's sentences (so position 1 is sentence 0). Words are
 * picked through [callback].
 */
class SentenceQuoteAdapter(private val callback: SwappableList) : BaseAdapterHolder() {

    class TitleHolder(val binding: M12ItemCommentInputQuoteTitleBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * javaObjectType registers java.lang.Integer, because items in a List<Any> are boxed and
         * would not match the primitive int class.
         */
        adapter.register(Int::class.javaObjectType, object : ItemViewDelegate<Int, TitleHolder>() {
            override fun onCreateViewHolder(context: Context, parent: ViewGroup) =
                TitleHolder(M12ItemCommentInputQuoteTitleBinding.inflate(LayoutInflater.from(context), parent, false))

            override fun onBindViewHolder(holder: TitleHolder, item: Int) {
                // The Int goes to the string-resource overload of setText, so it shows the
                // resource's text rather than the number.
                holder.binding.tvTitle.setText(item)
            }
        })
        adapter.register(TorvalixDialogSentenceData::class.java,
            object : ItemViewDelegate<TorvalixDialogSentenceData, SentenceQuoteViewHolder>() {
                override fun onCreateViewHolder(context: Context, parent: ViewGroup) = SentenceQuoteViewHolder(
                    M12ItemCommentInputQuoteSentenceBinding.inflate(LayoutInflater.from(context), parent, false)
                )

                override fun onBindViewHolder(holder: SentenceQuoteViewHolder, item: TorvalixDialogSentenceData) {
                    // The callback goes to every sentence row so each can report picked words.
                    holder.bind(item, callback)
                }
            })
    }

    fun setSentences(sentences: List<TorvalixDialogSentenceData>) {
        // The placeholder's resource id goes first, so it is routed to the title delegate. An
        // empty sentence list still gives one item, the title row alone.
        setItems(listOf<Any>(R.string.comments_quote_placeholder) + sentences)
    }
}
