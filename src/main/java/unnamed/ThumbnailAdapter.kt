package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.media.LocalVideoThumbnailData

/**
 * The strip of frames under a video being clipped: the thumbnails side by side in one row.
 */
class ThumbnailAdapter : BaseAdapterHolder() {

    init {
        adapter.register(LocalVideoThumbnailData::class.java, VideoThumbnailAdapter())
    }

    fun bind(recyclerView: RecyclerView) {
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
    }

    fun setData(list: List<LocalVideoThumbnailData>) {
        setItems(list)
    }
}
