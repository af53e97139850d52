/*
 * Tracks which item of a RecyclerView feed is playing and moves playback as the user scrolls.
 * attachListView must be called first. It keeps the list and its LinearLayoutManager and adds a
 * scroll listener. When scrolling stops, that listener picks the first mostly visible item and
 * hands it to playPosition. Items are started or stopped through onVisibilityChanged on their
 * BaseFeedViewHolder, found by turning nowPlayPosition into a child index.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ChunkedLogger

class MediaFeedItemAction {
    private var attached = false
    private var nowPlayPosition = -1
    private var autoPlayEnabled = false
    /**
     * Defaults to -2, which findPlayPosition (always -1 or above) never returns, so auto play
     * blocks nothing until setAutoPlay gives a real position.
     */
    private var autoPlayPosition = -2
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Negative positions are clamped to 0, so a -1 from findPlayPosition selects item 0. The old
     * item is stopped before nowPlayPosition changes and the new one is started after, because
     * updatePlayState looks up the holder at nowPlayPosition.
     */
    private fun playPosition(position: Int) {
        var playPosition = position
        if (playPosition < 0) {
            playPosition = 0
        }
        val changed = playPosition != nowPlayPosition
        if (changed) {
            updatePlayState(false)
        }
        this.nowPlayPosition = playPosition
        if (changed) {
            updatePlayState(true)
        }
    }

    fun getPlayPosition(): Int {
        return nowPlayPosition
    }

    fun setAutoPlay(enabled: Boolean, position: Int) {
        this.autoPlayEnabled = enabled
        this.autoPlayPosition = position
    }


    fun attachListView(
        view: RecyclerView,
        scrollCallback: (newState: Int) -> Unit = {}
    ) {
        this.mRecyclerView = view
        this.mLayoutManager = this.mRecyclerView.layoutManager as LinearLayoutManager
        attached = true
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var userScrolling: Boolean = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                scrollCallback(newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val playPosition = findPlayPosition()
                        ChunkedLogger.warnDefaultTag(
                            "MediaFeedItemAction -> playPosition:" + playPosition +
                                    " \t mNowPlayPosition:" + nowPlayPosition
                        )
                        // Skips the settled item when auto play is on and it is the auto-play
                        // position (enabled with 2 and the list settles on 2). It also skips when
                        // the item is unchanged after a drag. Otherwise playPosition runs, which
                        // does nothing for an unchanged position.
                        if ((playPosition != autoPlayPosition || !autoPlayEnabled)
                            && (nowPlayPosition != playPosition || !userScrolling)
                        ) {
                            playPosition(playPosition)
                        }
                        return
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        userScrolling = true
                        return
                    }

                    else -> return
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstItemPosition = mLayoutManager.findFirstVisibleItemPosition()
                val lastItemPosition = mLayoutManager.findLastVisibleItemPosition()
                //滚动越过了播放位置
                if (userScrolling && (nowPlayPosition < firstItemPosition || nowPlayPosition > lastItemPosition)) {
                    userScrolling = false
                    updatePlayState(visible = false)
                }
            }
        })
    }

    fun updatePlayState(visible: Boolean) {
        val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
        // Converts the adapter position to a child index: with nowPlayPosition 7 and first visible
        // 5, child 2 is notified.
        val holder = findViewHolderAt(nowPlayPosition - firstVisiblePosition)
        holder?.onVisibilityChanged(visible)
    }

    fun findViewHolderAt(position: Int): BaseFeedViewHolder? {
        val childAt = mLayoutManager.getChildAt(position) ?: return null
        return mRecyclerView.getChildViewHolder(childAt) as? BaseFeedViewHolder
    }

    /**
     * Stops the current item and records the new position without starting it; an equal position
     * is ignored.
     */
    fun changePlayPosition(position: Int) {
        if (nowPlayPosition == position) return
        updatePlayState(visible = false)
        nowPlayPosition = position
    }

    /**
     * 查找当前应该播放的位置，playPosition一定是可见的item
     * @return 播放的位置 ， -1 为不播放
     */
    fun findPlayPosition(): Int {
        var playPosition = -1

        val firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition()

        val total = lastVisiblePosition - firstVisiblePosition
        //只有一项
        if (total == 0) {
            playPosition = firstVisiblePosition
        } else {
            val parentHeight = mRecyclerView.height
            // ra is a child index and child the adapter position. With first 3 and last 5,
            // children 0 to 2 map to positions 3 to 5. The first mostly visible one wins, else -1
            // stays.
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
}
