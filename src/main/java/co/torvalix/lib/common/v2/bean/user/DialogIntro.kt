/*
 * Adds a UserInfoNetResponse, title and translations to fields also found in DialogInfo.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * sentences is a nullable var defaulting to null, so it can be filled in after construction.
 */
data class DialogIntro(
    val user: UserInfoNetResponse,
    val hash: String,
    val lang: String,
    val mediaType: Int,
    val title: String,
    val bkgColor: String?,
    var sentences: ArrayList<TorvalixDialogSentenceData>? = null,
    val translations: ArrayList<String>
)
