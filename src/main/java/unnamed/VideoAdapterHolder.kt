package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.media.LocalVideoData
import co.torvalix.lib.common.v2.databinding.M12ItemVideoAlbumBinding
import co.torvalix.lib.common.v2.util.StringUtils
import com.bumptech.glide.Glide

/**
 * The album of the phone's videos (VideoAlbumActivity): a frame and the length of each; a tap hands the
 * video to the listener, which opens the clip screen.
 */
class VideoAdapterHolder(listener: VideoSelectListener) : BaseAdapterHolder() {
    init {
        adapter.register(LocalVideoData::class.java, VideoAlbumItemBinder(listener))
    }
}

private class VideoAlbumItemBinder(
    private val listener: VideoSelectListener
) : BaseBindingAdapter<LocalVideoData, M12ItemVideoAlbumBinding>() {

    override fun onBindViewHolder(holder: BaseBindingAdapter.BannerViewHolder<M12ItemVideoAlbumBinding>, item: LocalVideoData) {
        val binding = holder.binding
        Glide.with(binding.ivImg).load(item.thumbnails ?: item.uri).into(binding.ivImg)
        binding.tvDuration.text = StringUtils.formatMinutesSeconds(item.duration / 1000)
        binding.root.setOnClickListener { listener.onVideoSelected(item) }
    }

    override fun createBinding(from: LayoutInflater, parent: ViewGroup?): M12ItemVideoAlbumBinding =
        M12ItemVideoAlbumBinding.inflate(from, parent, false)
}
