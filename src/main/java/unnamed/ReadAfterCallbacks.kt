package unnamed

/**
 * Clicks on a row of the read-after contribution history.
 */
interface ReadAfterCallbacks {
    fun onReadAfterClick(dialogHash: String, readAfterHash: String)

    fun onUserClick(userHash: String)
}
