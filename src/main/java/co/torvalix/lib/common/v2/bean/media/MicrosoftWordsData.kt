/*
 * One word with its offset and duration; defaults are empty and zero.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftWordsData(
  val Word: String = "",
  val Offset: Long = 0,
  val Duration: Long = 0
)
