package unnamed

/** Taps on a user row of a liked / patron list (LikedUserAdapter, PatronsUserAdapter): the user's hash. */
interface UserClickListener {
    fun onUserClick(userHash: String)
}
