/*
 * Base for a feed row that holds its own inner RecyclerView of feed items and plays one at a time.
 * setupRecyclerView wires the adapter helper, a FeedSnapHelper and a scroll listener. When
 * scrolling stops, the listener finds the first mostly visible child, and setPlayPosition moves
 * playback there. onVisibilityChanged forwards to the inner holder at playPosition and forgets the
 * position on hide. Open and like clicks go up to visibilityChecker.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.tryCatchFinally
import unnamed.ChunkedLogger
import unnamed.FeedAdapterHelper
import unnamed.FeedItemCallback
import unnamed.FeedSnapHelper

abstract class MediaHorizontalFeedItemViewHolder(rootView: View) :
    BaseFeedViewHolder(rootView), FeedItemCallback {
    protected abstract val recyclerView: RecyclerView
    protected var adapterHelper: FeedAdapterHelper? = null
    protected var layoutManager: LinearLayoutManager? = null
    /**
     * Adapter position of the inner item that plays: 0 at start, and -1 after any
     * onVisibilityChanged(false).
     */
    private var playPosition = 0
    /**
     * Written only by updateItemId, for the currently playing position.
     */
    private var itemId: Long = 0
    protected val currentRecyclerView: RecyclerView
        get() = recyclerView

    protected abstract fun createAdapterHelper(): FeedAdapterHelper?

    override fun getContainerView(): View? {
        return recyclerView
    }

    /**
     * Refreshes visibility first, so it is true only for the playing position while the row itself
     * counts as visible.
     */
    override fun isPlayingAt(position: Int): Boolean {
        updateVisibility()
        return isVisible && position == playPosition
    }

    override fun onItemDetached(position: Int) {
    }

    override fun onItemChanged(position: Int) {
    }

    // The row does not follow its items' own playback.
    override fun onItemPlayStateChanged(position: Int) {
    }

    override fun onItemProgressChanged(position: Int, progress: Long) {
    }

    override fun onItemStopped(position: Int) {
    }

    /** Opening or liking a dialog of the row is the page's job: it is handed up to the row's own checker. */
    override fun onOpenDialogDetail(dialogHash: String) {
        visibilityChecker?.onOpenDialogDetail(dialogHash)
    }

    override fun onClickDialogLiked(dialogHash: String, lastLikedState: Int) {
        visibilityChecker?.onClickDialogLiked(dialogHash, lastLikedState)
    }

    /**
     * Updates for other positions are dropped: while playing 2, an update for 3 changes nothing.
     */
    override fun updateItemId(position: Int, itemId: Long) {
        if (playPosition != position) return
        this.itemId = itemId
    }

    open fun releaseView() {
        tryCatchFinally {
            adapterHelper?.release()
            recyclerView.adapter = null
        }
    }

    /**
     * Safe to call on every bind. The helper is created once, and a null helper or an existing
     * adapter returns early. The listener is removed before it is added, so it is never registered
     * twice.
     */
    fun setupRecyclerView() {
        if (adapterHelper == null) {
            adapterHelper = createAdapterHelper()
        }
        if (adapterHelper == null) return
        if (recyclerView.adapter != null) return
        adapterHelper?.attachTo(recyclerView)
        // The cast needs the inner list's layout manager to be a LinearLayoutManager by this
        // point.
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    protected fun findViewHolderAt(position: Int): BaseFeedViewHolder? {
        val childAt = layoutManager?.getChildAt(position) ?: return null
        return recyclerView.getChildViewHolder(childAt) as? BaseFeedViewHolder
    }

    private val snapHelper = FeedSnapHelper()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        private var userScrolling = false

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val playPosition = findPlayPosition()
                    ChunkedLogger.warnDefaultTag("MediaHorizontalFeedItemViewHolder playPosition:" + playPosition +
                            " \t mNowPlayPosition:" + getPlayPosition())
                    // Moves playback when the settled item differs or no drag happened;
                    // userScrolling is reset only in onScrolled, after the playing item leaves
                    // view.
                    if (getPlayPosition() != playPosition || !userScrolling) {
                        setPlayPosition(playPosition)
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    userScrolling = true
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val firstItemPosition = layoutManager?.findFirstVisibleItemPosition() ?: return
            val lastItemPosition =
                layoutManager?.findLastVisibleItemPosition() ?: return
            //滚动越过了播放位置
            if (userScrolling && (getPlayPosition() < firstItemPosition || getPlayPosition() > lastItemPosition)) {
                userScrolling = false
                // Hiding here also sets playPosition to -1, so the next idle settle counts as a
                // change and starts the found item.
                onVisibilityChanged(visible = false)
            }
        }
    }

    /**
     * 查找当前应该播放的位置，playPosition一定是可见的item
     * @return 播放的位置 ， -1 为不播放
     */
    private fun findPlayPosition(): Int {
        var playPosition = -1
        val firstVisiblePosition =
            layoutManager?.findFirstVisibleItemPosition() ?: return playPosition
        val lastVisiblePosition =
            layoutManager?.findLastVisibleItemPosition() ?: return playPosition

        val total = lastVisiblePosition - firstVisiblePosition
        //只有一项
        if (total == 0) {
            playPosition = firstVisiblePosition
        } else {
            val parentHeight = recyclerView.height
            // Children 0..total map to adapter positions first..last, and the first child mostly
            // visible within the list height wins. In an empty list first and last are both
            // RecyclerView.NO_POSITION, so -1 is returned.
            for (ra in 0..total) {
                val child = ra + firstVisiblePosition
                val currentHolder = findViewHolderAt(ra)
                if (currentHolder?.isMostlyVisible(parentHeight) == true) {
                    playPosition = child
                    break
                }
            }
        }

        return playPosition
    }

    /**
     * On a change, the old item is hidden first, which also sets playPosition to -1. Then the new
     * position is stored and shown.
     */
    open fun setPlayPosition(position: Int) {
        val changed = position != playPosition
        if (changed) {
            onVisibilityChanged(false)
        }
        this.playPosition = position
        if (changed) {
            onVisibilityChanged(true)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        layoutManager?.also {
            val firstVisiblePosition = it.findFirstVisibleItemPosition()
            // Adapter position minus first visible position gives the child index, for example 4 -
            // 3 = child 1.
            val holder = findViewHolderAt(playPosition - firstVisiblePosition)
            holder?.onVisibilityChanged(visible)
            if (visible.not()) {
                playPosition = -1
            }
        }
    }

    fun getPlayPosition():Int{
        return playPosition
    }
    /**
     * Stores the position without notifying any item.
     */
    fun setPlayPositionSilently(position: Int) {
        playPosition = position
    }

}
