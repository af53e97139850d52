/*
 * Serializable share-dialog entry; only hash and imgThumb are non-null, while other fields default
 * to empty, -1 or null.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import java.io.Serializable

data class ReferralShareDialogData(
    val hash: String = "",
    val imgThumb: String = "",
    val title: String? = "",
    val translation: String? = "",
    val mediaType: Int? = -1,
    val user: SimpleUserNetResponse? = null
) : Serializable
