/*
 * Serializable pair of an end time and a call hash.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class CountDown(
    val end: Long,
    val callHash: String,
) : Serializable
