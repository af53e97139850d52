/*
 * Feedback submission with user, text, position, and assignable app version.
 */
package co.torvalix.lib.common.v2.bean.user

data class FeedbackRequest(val user: String, val submittal: String, val position: Int) {

    var appVersion = ""

    /**
     * Fixed at 2, declared in the body, so copy never changes it.
     */
    val os = 2
}
