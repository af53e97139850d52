/*
 * Binds one read-after history row: the reader's avatar and name line, the user's own content and
 * rating, the like and reply counts, and a label counting the other feedback entries. Clicks on
 * the row, the avatar and the name become calls on the optional ReadAfterCallbacks, with hashes
 * taken from the bound item. When the listener is null, the clicks do nothing.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterHistoryContributeData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeReadAfterHistoryBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.BaseBindingAdapter
import unnamed.ReadAfterCallbacks
import unnamed.UserInfoSpans

class ReadAfterHistoryItemDelegate(
    private val listener: ReadAfterCallbacks?
) : BaseBindingAdapter<ReadAfterHistoryContributeData, M12ItemContributeReadAfterHistoryBinding>() {
    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemContributeReadAfterHistoryBinding>,
        item: ReadAfterHistoryContributeData
    ) {
        val binding = holder.binding
        // Shorthand that resolves string resources through the row's context; the other-count
        // label below uses it.
        val getString: (Int) -> String = {
            binding.root.context.getString(it)
        }
        // 头像
        UserInfoSpans.bindAvatar(item.reader, binding.ivUserAvatar)
        // 用户名
        binding.tvUserTip.text = UserInfoSpans.buildNameLine(
            binding.root.context,
            item.reader,
            binding.root.context.getString(R.string.contribute_rate_history_user_disc)
        )
        // 内容
        binding.tvText.text = item.contentsByMe
        // The stored rating is divided by ten for the bar, so a rateByMe of 35 shows as 3.5.
        binding.rbRating.rating = item.rateByMe / 10.0f
        // 喜欢数量
        binding.tvLikedCount.setVisibleOrGone(item.likesToMe > 0)
        // The text is set even when the count is zero and the view is hidden.
        binding.tvLikedCount.text = StringUtils.formatCount(item.likesToMe)
        // 评论数量
        binding.tvCommentCount.setVisibleOrGone(item.repliesToMe > 0)
        binding.tvCommentCount.text = StringUtils.formatCount(item.repliesToMe)
        // 其它的评分
        binding.tvOtherCount.setVisibleOrInvisible(item.feedbacksTotal > 1)
        // The count leaves out one entry, so a feedbacksTotal of 3 gives total 2 and takes the
        // middle format. A total of 1 uses a string without the number, and 5 or more uses the
        // last format. The text is only written when the label is shown.
        if (item.feedbacksTotal > 1) {
            val total = item.feedbacksTotal - 1
            binding.tvOtherCount.text = if (total == 1) {
                getString(R.string.contribute_rate_history_label_morerates_s)
            } else if (total < 5) {
                String.format(getString(R.string.contribute_rate_history_label_morerates_m1), total)
            } else {
                String.format(getString(R.string.contribute_rate_history_label_morerates_m2), total)
            }
        }

        binding.root.setOnClickListener {
            openDialogDetail(item, it)
        }
        // 用户头像点击
        binding.ivUserAvatar.setOnClickListener {
            onAvatarClick(item, it)
        }
        // 用户名称点击
        binding.tvUserTip.setOnClickListener {
            onUserTipClick(item, it)
        }
    }

    private fun openDialogDetail(
        item: ReadAfterHistoryContributeData,
        it: android.view.View?
    ) {
        // Both the dialog hash and this entry's own hash are passed on.
        listener?.onReadAfterClick(item.dialogHash, item.hash)
    }

    private fun onAvatarClick(
        item: ReadAfterHistoryContributeData,
        it: android.view.View?
    ) {
        // A null reader gives an empty hash, which is still sent to the listener.
        listener?.onUserClick(item.reader?.hash ?: "")
    }

    private fun onUserTipClick(
        item: ReadAfterHistoryContributeData,
        it: android.view.View?
    ) {
        // This behaves the same as the avatar click, so both views lead to the same user callback.
        listener?.onUserClick(item.reader?.hash ?: "")
    }

    override fun createBinding(
        from: android.view.LayoutInflater,
        parent: android.view.ViewGroup?
    ): M12ItemContributeReadAfterHistoryBinding {
        // Inflates without attaching to the parent and leaves attachment to the RecyclerView.
        return M12ItemContributeReadAfterHistoryBinding.inflate(
            from, parent, false
        )
    }
}
