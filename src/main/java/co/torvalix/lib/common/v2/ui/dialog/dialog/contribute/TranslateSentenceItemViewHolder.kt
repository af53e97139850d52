/*
 * Binds one row of a translated sentence: source and target text with their placeholders, a line
 * naming the translator, and the up and down vote controls. bind copies the sentence hash, vote
 * status and translator hash into fields, and one shared click listener reads them later. A tap on
 * the avatar or the translator line calls onError with the translator hash. Up controls call
 * onResult(hash, true) and down controls call onResult(hash, false), each only when that vote is
 * not already the current status. localStatus 1 selects the up group, -1 selects the down group
 * and any other value selects neither.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.TranslationSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateSentenceBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.Listener
import unnamed.UserInfoSpans

class TranslateSentenceItemViewHolder(
    private val binding: M12ItemContributeTranslateSentenceBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var listener: Listener? = null
    private var sentenceHash: String? = ""
    /**
     * The field starts at -1 before the first bind, so down taps produce no callback until a bind
     * sets another value.
     */
    private var localStatus: Int = -1
    private var translatorHash: String? = ""

    /**
     * A single listener dispatches on view id and reads the fields from the latest bind, so a
     * recycled holder reports the row it now shows. ivVoteMask also uses this listener but matches
     * no branch, so its taps send no callback.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.iv_tans_user_avatar,
            R.id.tv_trans_user_tip -> {
                listener?.onError(translatorHash)
            }

            R.id.iv_status_up_back,
            R.id.iv_status_up,
            R.id.tv_status_up -> {
                // Example: at status 1 the row is already up-voted, so an up tap sends nothing; at
                // 0 or -1 it sends onResult(hash, true).
                if (localStatus != 1) listener?.onResult(sentenceHash, true)
            }

            R.id.iv_status_down_back,
            R.id.iv_status_down,
            R.id.tv_status_down -> {
                if (localStatus != -1) listener?.onResult(sentenceHash, false)
            }
        }

    }

    init {
        binding.run {
            ivTansUserAvatar.setOnClickListener(clickListener)
            tvTransUserTip.setOnClickListener(clickListener)
            ivStatusUpBack.setOnClickListener(clickListener)
            ivStatusUp.setOnClickListener(clickListener)
            tvStatusUp.setOnClickListener(clickListener)
            ivStatusDownBack.setOnClickListener(clickListener)
            ivStatusDown.setOnClickListener(clickListener)
            tvStatusDown.setOnClickListener(clickListener)
            ivVoteMask.setOnClickListener(clickListener)
        }
    }

    fun bind(item: TranslationSentenceData, listener: Listener?) {
        this.listener = listener
        sentenceHash = item.hash
        localStatus = item.localStatus
        // A null translator stores an empty string instead of null.
        translatorHash = item.translator?.hash ?: ""
        val getString = { str: Int -> binding.root.context.getString(str) }
        binding.run {
            val stringUtils = StringUtils
            tvSentence.text = stringUtils.unescapeHtmlQuotes(item.textFrom)
            tvSentencePlaceholder.text = stringUtils.unescapeHtmlQuotes(item.localPlaceholderText)
            tvText.text = stringUtils.unescapeHtmlQuotes(item.textTo)
            tvTextPlaceholder.text = stringUtils.unescapeHtmlQuotes(item.localPlaceholderTransText)

            // For a machine translation the translator hash is cleared, so avatar and tip taps
            // pass "" to onError; the avatar is also hidden.
            if (item.translator?.localMachineStatus() ?: false) {
                translatorHash = ""
                ivTansUserAvatar.setVisibleOrGone(false)
                tvTransUserTip.text = getString(R.string.contribute_translate_translated_robot)
            } else {
                ivTansUserAvatar.setVisibleOrGone(true)
                UserInfoSpans
                    .bindAvatar(item.translator, binding.ivTansUserAvatar)
                // The translator's name fills the format string, and it is empty when the
                // translator or its name is null.
                tvTransUserTip.text = String.format(
                    getString.invoke(R.string.contribute_translate_history_user_disc),
                    item.translator?.name.orEmpty()
                )
            }
            // Each group of three views shares one selected state, so the back image, the icon and
            // the label always match.
            ivStatusUpBack.isSelected = localStatus == 1
            ivStatusUp.isSelected = localStatus == 1
            tvStatusUp.isSelected = localStatus == 1

            ivStatusDownBack.isSelected = localStatus == -1
            ivStatusDown.isSelected = localStatus == -1
            tvStatusDown.isSelected = localStatus == -1

            // The vote mask is shown only when localSelfFlag is true.
            ivVoteMask.setVisibleOrGone(item.localSelfFlag)
        }
    }

}
