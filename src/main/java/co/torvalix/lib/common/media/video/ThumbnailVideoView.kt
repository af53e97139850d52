/*
 * Shows a horizontal strip of frames taken from a local video, with a progress bar over it while
 * the frames load. The view inflates its layout, then hands the RecyclerView to ThumbnailAdapter.
 * loadThumbnails shows the progress bar and runs createThumbnails through CoroutinesTask. That
 * task's second lambda then hides the bar and gives the frames to the adapter. release empties the
 * adapter, detaches it from the list and calls cancel on the task, so call it when the view is
 * discarded.
 */
package co.torvalix.lib.common.media.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.media.LocalVideoInfoData
import co.torvalix.lib.common.v2.bean.media.LocalVideoThumbnailData
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.ThumbnailAdapter

class ThumbnailVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var thumbnailAdapter = ThumbnailAdapter()
    private var coroutinesTask = CoroutinesTask()
    private var thumbnailList: RecyclerView
    private var loadingBar: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.l11_view_video_thumbnail, this)
        thumbnailList = findViewById<RecyclerView>(R.id.view_thumbnail_list)!!
        loadingBar = findViewById<ProgressBar>(R.id.view_thumbnail_loading)!!
        thumbnailAdapter.bind(thumbnailList)
    }

    // Extracts enough evenly spaced frames to fill the screen width at the given height.
    private suspend fun createThumbnails(videoInfo: LocalVideoInfoData, size: Int): ArrayList<LocalVideoThumbnailData> {
        val thumbnailList = ArrayList<LocalVideoThumbnailData>()
        if (videoInfo.width > 0 && videoInfo.height > 0) {
            // Each thumbnail is tagged with "h,height:width"; for a 1920x1080 video this is
            // "h,1080:1920".
            val sizeKey = "h,${videoInfo.height}:${videoInfo.width}"
            val base = videoInfo.width.toFloat() / videoInfo.height
            val screenWidth = resources.displayMetrics.widthPixels
            // This is one thumbnail's width at the requested height with the aspect ratio kept.
            // For example, width 1920, height 1080 and size 90 give base 1.777… and value1 160.
            val value1 = (size * base).toInt()
            if (value1 > 0) {
                // Integer division drops the remainder, so one extra frame is added to cover it.
                // With a 1080-pixel screen and value1 160, 1080/160 = 6 and the count is 7.
                val count = (screenWidth / value1) + 1
                if (count > 0) {
                    // The duration is split into count equal steps, so with duration 70000 and
                    // count 7 the frames are taken at 0, 10000, … 60000. A duration shorter than
                    // count gives interval 0, and no frames are taken.
                    val interval = videoInfo.duration / count
                    if (interval > 0) {
                        for (i in 0..< count) {
                            val bitmap = MediaEncodeUtil.getVideoImage(videoInfo.uri, i * interval, true)
                            // Frames the util fails to decode are skipped, so the list can hold
                            // fewer than count items.
                            if (bitmap != null) {
                                thumbnailList.add(LocalVideoThumbnailData(bitmap, sizeKey))
                            }
                        }
                    }
                }
            }
        }
        // The list is empty when any guard above fails.
        return thumbnailList
    }

    fun loadThumbnails(videoInfo: LocalVideoInfoData, viewHeight: Int) {
        loadingBar.setVisibleOrInvisible(true)
        // The first lambda builds the list and the second receives it as it.
        coroutinesTask.launchAsyncRequest(
            {
                createThumbnails(videoInfo, viewHeight)
            },
            {
                loadingBar.setVisibleOrInvisible(false)
                thumbnailAdapter.setData(it)
            }
        )
    }

    fun release() {
        tryCatchFinally {
            // The data is cleared before the adapter is detached from the RecyclerView.
            thumbnailAdapter.setData(ArrayList())
            thumbnailList.adapter = null
            coroutinesTask.let { it.cancel() }
        }
    }
}
