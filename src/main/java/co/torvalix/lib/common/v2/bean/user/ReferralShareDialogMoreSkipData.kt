/*
 * Serializable list of share-dialog entries with a nullable default next trail.
 */
package co.torvalix.lib.common.v2.bean.user

import java.io.Serializable

data class ReferralShareDialogMoreSkipData(
    val dialogList: List<ReferralShareDialogData>,
    val defaultNextTrail: String? = ""
) : Serializable
