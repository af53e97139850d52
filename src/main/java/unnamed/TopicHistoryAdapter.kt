/*
 * Registers one binder for TopicDialogInfoNetResponse items in the shared adapter. Each row shows
 * the dialog's cover, its topic or title and its counts. Each row forwards its tap to the optional
 * listener given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.TopicDialogInfoNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTopicHistoryBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.util.StringUtils

/**
 * The topic contribution history list: my dialogs made for topics. A tap hands the dialog's hash
 * to the page, which opens it.
 */
class TopicHistoryAdapter(listener: TopicHistoryClickListener?) : BaseAdapterHolder() {
    init {
        adapter.register(TopicDialogInfoNetResponse::class.java, TopicHistoryItemBinder(listener))
    }
}

private class TopicHistoryItemBinder(
    private val listener: TopicHistoryClickListener?
) : BaseBindingAdapter<TopicDialogInfoNetResponse, M12ItemContributeTopicHistoryBinding>() {

    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemContributeTopicHistoryBinding>,
        item: TopicDialogInfoNetResponse
    ) {
        val binding = holder.binding
        // A missing author gives an empty user hash, so the cover still binds.
        binding.mediaCover.setUserCover(item.hash, item.user?.hash ?: "", item.mediaType, "", 4)
        val topic = item.topic
        // An attached topic replaces the dialog title, e.g. emoji "A" and title "Trip" show "A
        // Trip".
        binding.tvText.text = if (topic == null) item.title else "${topic.emoji} ${topic.title}"
        // Each count is hidden at zero or below. The text is set either way, so a recycled row
        // never keeps an old number.
        binding.tvReadCount.setVisibleOrGone(item.reads > 0)
        binding.tvReadCount.text = StringUtils.formatCount(item.reads)
        binding.tvLikedCount.setVisibleOrGone(item.likes > 0)
        binding.tvLikedCount.text = StringUtils.formatCount(item.likes)
        binding.tvCommentCount.setVisibleOrGone(item.comments > 0)
        binding.tvCommentCount.text = StringUtils.formatCount(item.comments)
        // A null listener makes the tap do nothing.
        binding.root.setOnClickListener { listener?.onDialogClick(item.hash) }
    }

    override fun createBinding(from: LayoutInflater, parent: ViewGroup?): M12ItemContributeTopicHistoryBinding =
        M12ItemContributeTopicHistoryBinding.inflate(from, parent, false)
}
