/*
 * bindData stores the hash for the tap handler and registers this holder with the base feed class
 * for visibility and media callbacks. It then builds the tile's media data and fills in the
 * counts.
 */
package unnamed

import android.view.View
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.SimpleDialogNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalDialogUserBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.BaseMediaFeedItemViewHolder
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView

/**
 * One dialog in a user's-dialogs row: its media (played while it is the row's playing item), its
 * likes, comments and read-afters; a tap opens the dialog.
 */
class SimpleDialogUserViewHolder(val binding: M12ItemHorizontalDialogUserBinding) :
    BaseMediaFeedItemViewHolder(binding.root) {

    /**
     * The click listener set in init reads this at tap time, so a recycled holder opens the dialog
     * it was bound to last.
     */
    private var dialogHash = ""

    init {
        // A tap does nothing while the base class's callback is null.
        binding.root.setOnClickListener { callback?.onOpenDialogDetail(dialogHash) }
    }

    /**
     * Gives the base class the view it plays and pauses.
     */
    override fun findMediaView(): DialogMediaView = binding.viewMedia

    fun bindData(item: SimpleDialogNetResponse, listener: FeedItemCallback) {
        dialogHash = item.hash
        setVisibilityChecker(listener)
        binding.viewMedia.setMediaActionCallback(this)
        binding.viewMedia.updatePlayingState()
        val media = LocalDialogMediaData(item.hash, item.mediaType, "")
        // A null background colour is stored as an empty string.
        media.bkgColor = item.bkgColor ?: ""
        media.hideExtendFlag = true
        media.hideMuteFlag = true
        binding.viewMedia.setMediaData(media)
        binding.mihduTvLikedNumber.text = StringUtils.formatCount(item.likes)
        binding.mihduIvLiked.setImageResource(
            if (item.likedByMe == 1) R.mipmap.dialog_video_liked_pink_noshadow else R.mipmap.dialog_video_like_grey
        )
        binding.tvCommentNumber.text = StringUtils.formatCount(item.comments)
        binding.tvReadAfterNumber.text = StringUtils.formatCount(item.reads)
        // With zero or fewer reads the count is hidden; the icon copies that visibility on the
        // next line, so the two never differ.
        binding.tvReadAfterNumber.visibility = if (item.reads > 0) View.VISIBLE else View.GONE
        binding.ivReadAfter.visibility = binding.tvReadAfterNumber.visibility
    }
}
