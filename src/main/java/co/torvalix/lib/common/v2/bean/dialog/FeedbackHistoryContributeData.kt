/*
 * Feedback history entry keyed by hash, with counters starting at zero.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class FeedbackHistoryContributeData (
  val hash: String
) {
  var dialog: FeedbackContributeData? = null
  var replies: Int = 0
  var likes: Int = 0
  var contents: String = ""
}
