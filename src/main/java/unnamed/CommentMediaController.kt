package unnamed

import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData

/**
 * The media-playing state of one comment list, shared by its comment rows: a row observes it while
 * attached (DialogCommentAdapter, CommentItemBinder) and [update] tells every observer.
 */
class CommentMediaController {
    private val observers = ArrayList<MediaPlayObserver>()

    fun addObserver(observer: MediaPlayObserver) {
        if (!observers.contains(observer)) observers.add(observer)
    }

    fun deleteObserver(observer: MediaPlayObserver) {
        observers.remove(observer)
    }

    fun update(data: LocalCommentMediaPlayingData) {
        // A copy, so an observer may detach while being told.
        for (observer in ArrayList(observers)) observer.onPlayingUpdate(data)
    }
}
