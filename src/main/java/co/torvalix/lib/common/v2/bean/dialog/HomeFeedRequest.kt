/*
 * Home feed request where watched is optional and nativeOnly is fixed at 1.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class HomeFeedRequest (
  val userHash: String,
  val lang: String,
  val uiLang: String = ""
) {
  var watched: FeedWatchedData? = null
  val nativeOnly: Int = 1
  var trail: String = ""
}
