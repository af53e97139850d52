package co.torvalix.lib.common.v2.bean.common

/**
 * CDN资源拉取状态
 * @param path CDN地址
 * @param startedAt 开始拉取时间
 */
data class CDNConnectStatusData(
    val service: Int,
    val path: String,
    val startedAt: Long = -1L
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore these; -1
     * means not yet recorded.
     */
    var totalSize = -1
    var downSize = -1
    var totalTime = -1L
    var bufferingTime = -1L
}
