/*
 * Serializable feedback dialog keyed by hash and media type, where media type defaults to -1.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

data class  FeedbackContributeData (
  val hash: String,
  val mediaType: Int = -1,
) : Serializable{
  var localDoneStatus = false
  var localDialogLang = ""
  var localSentenceData: ArrayList<TorvalixDialogSentenceData>? = null
  var creator: SimpleUserNetResponse? = null
  /**
   * Nullable but starts at -1, so null and -1 are separate states to handle.
   */
  var likedByMe: Int? = -1
}
