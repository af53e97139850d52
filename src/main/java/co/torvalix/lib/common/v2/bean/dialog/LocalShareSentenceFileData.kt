/*
 * Pairs a file path with Long start and end times.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class LocalShareSentenceFileData(
    val path: String,
    val startTime: Long,
    val endTime: Long,
)
