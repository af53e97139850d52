/*
 * Speech language keyed by lang and accent; the body fields are excluded from equals, hashCode and
 * copy.
 */
package co.torvalix.lib.common.v2.bean.media

data class SpeechLangData(
  val lang: String,
  val accent: String
) {
  var langName = ""
  var isUserLang = false
  var isLastMore = false

  override fun toString(): String {
    return "lang=$lang,accent=$accent,langName=$langName,isUserLang=$isUserLang,isLastMore=$isLastMore"
  }
}
