package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * 一段录制好的本地媒体文件及其时长（毫秒）
 */
data class LocalMediaData(
    val mediaPath: String,
    val mediaDuration: Long,
) : Serializable
