/*
 * Recognized text with offset and duration; words sits outside equals, hashCode and copy.
 */
package co.torvalix.lib.common.v2.bean.media

data class SpeechRecognizedData(
  val text: String,
  val offset: Long,
  val duration: Long
) {
  var words = ArrayList<MicrosoftWordsData>()
}
