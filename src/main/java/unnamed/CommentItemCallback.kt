package unnamed

import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData

/** Taps on the quotes shown in a comment's text (CommentTextShowHelper's audio, user and word quote spans). */
interface CommentItemCallback {
    /** An audio quote was tapped: the full url of its media. */
    fun onMediaPathSelected(mediaPath: String)

    /** A quoted user (@name) was tapped. */
    fun onUserClick(userHash: String)

    /** A quoted passage of the dialog was tapped. */
    fun onQuoteSelected(quoteData: LocalQuoteWordData)
}
