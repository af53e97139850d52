/*
 * Combines the detected language score with a list of translations.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftTransResponse(
  val detectedLanguage: MicrosoftTextTransScoreData,
  val translations: ArrayList<MicrosoftTextTransData>
)
