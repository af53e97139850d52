package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.FeedDialogReadingInfoData
import co.torvalix.lib.common.v2.databinding.M12ItemHorizontalDialogPackReadingBinding
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewDelegate

/**
 * One reading (read-after) in a dialog pack's row: its cover (the video's picture, or the
 * reader's avatar for audio) with the media type icon; the playing one shows the pause mark. A tap
 * goes to the pack with the item's position.
 */
class DialogPackReadingItemViewDelegate(private val listener: MediaFeedCallback?) :
    ItemViewDelegate<FeedDialogReadingInfoData, DialogPackReadingItemViewDelegate.ViewHolder>() {

    class ViewHolder(val binding: M12ItemHorizontalDialogPackReadingBinding) : ReadingItemHolder(binding.root) {
        override fun setHighlighted(highlighted: Boolean) {
            val visibility = if (highlighted) View.VISIBLE else View.GONE
            binding.includeCover.ivIconPause.visibility = visibility
            binding.includeCover.ivPauseMask.visibility = visibility
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(M12ItemHorizontalDialogPackReadingBinding.inflate(LayoutInflater.from(context), parent, false))
        holder.binding.root.setOnClickListener { listener?.onMediaAction(holder.bindingAdapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedDialogReadingInfoData) {
        val cover = holder.binding.includeCover
        // The first item keeps a leading gap before it.
        holder.binding.viewFirstPadding.visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        // kind 11 is a video with its own picture; audio shows the reader's avatar.
        val picPath = if (item.kind == 11) AppUrls.getImageUrl(item.hash) else AppUrls.getUserAvatarUrl(item.user)
        if (TextUtils.isEmpty(picPath)) cover.ivCover.setImageDrawable(null)
        else Glide.with(cover.ivCover).load(picPath).into(cover.ivCover)
        when (item.kind) {
            10 -> cover.ivMediaType.setImageResource(R.drawable.l10_icon_media_audio_00)
            11 -> cover.ivMediaType.setImageResource(R.drawable.l10_icon_media_video_00)
            else -> cover.ivMediaType.setImageBitmap(null)
        }
        holder.setHighlighted(false)
    }
}
