/*
 * A serializable caption with start and stop values; only stop can change after construction,
 * which also changes equality.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class CaptionCommit(
    val type: Int,
    val text: String,
    val start: Long,
    var stop: Long
) : Serializable
