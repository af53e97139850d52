/*
 * Serializable bundle of a dialog hash, user, media type and language; the sentence and
 * translation lists are declared in the body, so they stay outside equals and copy.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

import java.io.Serializable
import java.util.ArrayList

data class DialogShareSkipData(
    val dialogHash: String, val userData: UserInfoNetResponse, val mediaType: Int, val mediaLang: String
) : Serializable {

    val sentenceList = ArrayList<TorvalixDialogSentenceData>()

    val transList = ArrayList<String>()

}
