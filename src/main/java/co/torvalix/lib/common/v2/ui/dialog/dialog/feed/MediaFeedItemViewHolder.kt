/*
 * Base for feed rows that hold a DialogMediaView, where playback follows row visibility.
 * onVisibilityChanged toggles the media view, and isPlayingNow refreshes visibility before
 * reporting it. The media view is fetched through findMediaView on every access.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.view.View
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.view.dialog.DialogMediaView

abstract class MediaFeedItemViewHolder(rootView: View) : BaseFeedViewHolder(rootView),
    DialogMediaView.MediaActionCallback {
    protected abstract fun findMediaView(): DialogMediaView
    protected val tag = "BaseMediaFeedItem"
    val mediaView: DialogMediaView
        get() = findMediaView()

    override fun isPlayingNow(): Boolean {
        updateVisibility()
        return isVisible
    }

    override fun onProgressChanged(position: Long, duration: Int) {
        super.onProgressChanged(position, duration)
    }

    override fun onPaused() {
        super.onPaused()
    }

    override fun onPlayStarted() {
        super.onPlayStarted()
    }

    override fun onPlayStateChanged(isPlaying: Boolean) {
        super.onPlayStateChanged(isPlaying)

    }

    override fun onStopped() {
        super.onStopped()
    }

    /**
     * Passes the flag straight to setPlaying; MediaFeedItemAction and the nested-list row call
     * this when the played item changes.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        mediaView.setPlaying(visible)
    }

    open fun releaseMedia() {
        tryCatchFinally {
            mediaView.destroyView()
        }
    }
}
