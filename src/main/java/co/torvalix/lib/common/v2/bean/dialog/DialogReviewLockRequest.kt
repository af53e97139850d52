/*
 * Request data that locks a dialog for review.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class DialogReviewLockRequest(
    val user: String,
    val dialog: String,
    val lock: Int,
) {
    /**
     * Declared in the body, so it is fixed at 1 and left out of equals and copy.
     */
    val review = 1
}
