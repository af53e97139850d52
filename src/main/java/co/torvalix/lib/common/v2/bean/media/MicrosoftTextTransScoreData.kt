/*
 * Pairs a detected language with its float score; both are required.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftTextTransScoreData(
  val language: String,
  val score: Float
)
