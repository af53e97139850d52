/*
 * Recognition result with offset and duration; DisplayText and NBest may be null despite non-null
 * defaults.
 */
package co.torvalix.lib.common.v2.bean.media

data class MicrosoftRecognizedData(
  val DisplayText: String? = "",
  val Offset: Long = 0,
  val Duration: Long = 0,
  val NBest: ArrayList<MicrosoftBestData>? = ArrayList()
)
