package co.torvalix.lib.common.v2.bean.media

import java.io.Serializable

/**
 *
 * @param uri 视频地址
 * @param size 视频文件大小
 * @param duration 视频时长
 */

data class LocalVideoData(val uri: String, val size: Long = 0L, val duration: Long = 0L,val thumbnails: String? = "") :
    Serializable
