/*
 * Pairs an integer error code with a message that defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftErrData(
  val code: Int, val msg: String = ""
)
