/*
 * Wraps a single required status string.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftServerStatusNetResponse(
  val status: String
)
