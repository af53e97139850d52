/*
 * Ties an integer state to a call hash, as a Serializable value.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class CallerVipStatus(
    val callHash: String,
    val state: Int
) : Serializable
