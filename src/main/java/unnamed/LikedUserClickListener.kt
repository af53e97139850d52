package unnamed

/** Taps in the liked row of a dialog's info (DetailInfoFragment): a liker, or the whole list. */
interface LikedUserClickListener {
    fun openLikedList(thumbsUp: Boolean)

    fun openUserProfile(userHash: String)
}
