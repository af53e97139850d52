/*
 * Holds a dialog's details plus its review status, as parsed from a network response.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

data class DialogReviewNetData(
    val hash: String
) {

    //dialog info
    var state = 0
    var mediaType = 0
    var title = ""
    var creator: UserInfoNetResponse? = null

    //review info
    var recommend: Int? = -9

    var review_state = 0
    var listed_at: Long? = 0
    var locked_at: Long? = 0
    var reviewer: UserInfoNetResponse? = null

    /**
     * Returns reviewer whenever locked_at is non-null, including its default of 0, or when
     * review_state is 2; otherwise returns null.
     */
    fun localReviewerUserData(): UserInfoNetResponse? {
        return if (locked_at != null) {
            reviewer
        } else if (review_state == 2) {
            reviewer
        } else {
            null
        }
    }
}
