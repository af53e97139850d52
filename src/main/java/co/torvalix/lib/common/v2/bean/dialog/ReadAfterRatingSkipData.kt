/*
 * Holds a dialog's hash, media type and read-after hash, fixed at construction, plus changeable
 * media, reply target, user, topic, language and sentence fields that start as empty strings, an
 * empty list or null.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

import java.io.Serializable

data class ReadAfterRatingSkipData(
    val dialogHash: String,
    val mediaType: Int,
    val readAfterHash: String,
) : Serializable {
    var mediaUri: String = ""
    var targetReplyHash: String = ""
    var userData: SimpleUserNetResponse? = null

    var topicHash: String = ""
    var topicText: String = ""
    var transLang: String = ""
    var dialogLang: String = ""
    var dialogSentence: ArrayList<TorvalixDialogSentenceData> = ArrayList()
}
