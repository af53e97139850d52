/*
 * Holds one translated text together with its target language code.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftTextTransData(
  val text: String,
  val to: String
)
