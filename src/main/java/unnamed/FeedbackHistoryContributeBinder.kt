/*
 * Fills one row of the comment history from a FeedbackHistoryContributeData, falling back to empty
 * hashes and names when the dialog or its creator is missing. Counts of zero hide their labels,
 * and the click listener forwards the dialog hash together with this comment's own hash.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.FeedbackHistoryContributeData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeFeedbackHistoryBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.util.StringUtils

/**
 * A row of the comment (feedback) contribution history: the dialog's cover and creator, my
 * comment, and its likes and replies. A tap opens the dialog through the page's ScriptBridge.
 */
class FeedbackHistoryContributeBinder(
    private val bridge: ScriptBridge?
) : BaseBindingAdapter<FeedbackHistoryContributeData, M12ItemContributeFeedbackHistoryBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemContributeFeedbackHistoryBinding>,
        item: FeedbackHistoryContributeData
    ) {
        val binding = holder.binding
        val dialog = item.dialog
        // With no dialog or creator, the cover is still requested, with empty hashes and media
        // type -1, rather than being skipped.
        binding.mediaCover.setUserCover(dialog?.hash ?: "", dialog?.creator?.hash ?: "", dialog?.mediaType ?: -1, "", 4)
        binding.tvUserTip.text = dialog?.creator?.name ?: ""
        binding.tvText.text = item.contents
        // A count of zero hides the label rather than showing 0. The formatted text is still set,
        // so the label is correct once it shows again.
        binding.tvLikedCount.setVisibleOrGone(item.likes > 0)
        binding.tvLikedCount.text = StringUtils.formatCount(item.likes)
        binding.tvCommentCount.setVisibleOrGone(item.replies > 0)
        binding.tvCommentCount.text = StringUtils.formatCount(item.replies)
        // This listener replaces the previous one on every bind, so a recycled row never opens the
        // dialog of the item it showed before.
        binding.root.setOnClickListener {
            bridge?.evaluateScript(dialog?.hash ?: "", item.hash)
        }
    }

    override fun createBinding(from: LayoutInflater, parent: ViewGroup?): M12ItemContributeFeedbackHistoryBinding =
        M12ItemContributeFeedbackHistoryBinding.inflate(from, parent, false)
}
