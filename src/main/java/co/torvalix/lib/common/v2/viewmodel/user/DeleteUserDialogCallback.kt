package co.torvalix.lib.common.v2.viewmodel.user

/**
 * Takes a name and a count and ignores both.
 */
internal object DeleteUserDialogCallback : (String, Int) -> Unit {

    override fun invoke(name: String, likeCount: Int) {
        // Nothing to do on this result.
    }
}
