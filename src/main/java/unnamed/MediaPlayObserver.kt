package unnamed

import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData

/** A comment row listening to which comment's media plays and how far (CommentMediaController). */
interface MediaPlayObserver {
    fun onPlayingUpdate(data: LocalCommentMediaPlayingData)
}
