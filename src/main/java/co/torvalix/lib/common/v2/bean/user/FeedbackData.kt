/*
 * Holds a feedback submission, its time, and a later-assigned response.
 */
package co.torvalix.lib.common.v2.bean.user

data class FeedbackData(
    val submittal: String, val submittedAt: Long
) {
    /**
     * Body properties stay out of equals, hashCode and copy; response starts empty.
     */
    var response = ""

    var respondedAt: Long = -1L
}
