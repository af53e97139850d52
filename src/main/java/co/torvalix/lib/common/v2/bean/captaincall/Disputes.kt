/*
 * Serializable dispute item listed in Refund; thumb and message may be null.
 */
package co.torvalix.lib.common.v2.bean.captaincall

import java.io.Serializable

data class Disputes(
    val thumb: Int?,
    val title: String,
    val message: String?,
    val timestamp: Long
) : Serializable
