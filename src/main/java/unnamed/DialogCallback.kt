package unnamed

/**
 * The dialog detail screen as host of its read-after list (DetailReadAfterFragment; DialogDetailNewActivity implements
 * it): whether the screen was opened to replay one read-after and which, and the list's requests to rate or share one.
 */
interface DialogCallback {
    val isRemoteReplay: Boolean
    val parentHashOrEmpty: String

    fun onClickRateReadAfterMore(readAfterHash: String, replayHash: String)

    fun shareReadAfter(readAfterHash: String)
}
