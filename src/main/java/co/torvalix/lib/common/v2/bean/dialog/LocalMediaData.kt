package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * 一段录制好的本地媒体文件及其时长（毫秒）; beforeDuration is the total length of the files
 * before it, so a position in this file plus beforeDuration is the position in the whole dialog.
 */
data class LocalMediaData(
    val mediaPath: String,
    val mediaDuration: Long,
    val beforeDuration: Long = 0L,
) : Serializable
