package unnamed

/**
 * A dialog pack in the home feed (DialogPackFeedItemViewHolder) as its row of reading items sees
 * it: a reading item's tap (onMediaAction with the item's position) and the "more" tile's tap
 * (notifyFeedAction) go to it, and it hears when playback starts or stops, when the reading media
 * stopped and must give way to the original media again, and when its views are destroyed.
 */
interface MediaFeedCallback {
    fun onPlayingStateChanged(isPlaying: Boolean)

    fun onMediaStop()

    fun restoreOriginalMedia()

    fun notifyFeedAction()

    fun onMediaAction(actionType: Int)

    /** Releases what the pack holds beyond its media view; nothing by default. */
    fun destroyView() {}
}
