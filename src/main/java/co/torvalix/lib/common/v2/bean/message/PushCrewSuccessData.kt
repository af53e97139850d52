/*
 * Serializable like PushCrewFailed, holding the same fields but no kind.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class PushCrewSuccessData(
    val captainHash: String,
    val lang: String,
    val tid: String,
    val crew: PushCrew
) : Serializable
