/*
 * Serializable record of a failed crew push, tagged with an integer kind.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class PushCrewFailed(
    val captainHash: String,

    /**
     * 当前语言
     */
    val lang: String,

    val tid: String,
    val crew: PushCrew,
    val kind: Int
) : Serializable
