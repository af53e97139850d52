/*
 * One feed entry with kind, timestamp and pinned, plus three nullable payload fields that start as
 * null.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserFeedNetResponse(
    val kind: Int,
    val timestamp: Long = 0L,
    val pinned: Int? = 0

) {
    var dialog: UserDialogFeedData? = null
    var translation: UserTransFeedData? = null
    var readAfter: UserReadAfterFeedData? = null
}
