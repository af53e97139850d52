/*
 * Holds one recognition candidate's text forms, confidence and timed words, with every field
 * defaulted.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftBestData(
  val Display: String = "",
  val ITN: String = "",
  val Lexical: String = "",
  val Confidence: Double = 0.0,
  val Words: ArrayList<MicrosoftWordsData> = ArrayList()
)
