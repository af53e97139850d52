package co.torvalix.lib.common.v2.bean.dialog

/**
 * 对话媒体的播放指令：播放 [start] 到 [end] 的片段，或暂停
 */
data class LocalMediaPlayOrderData(val start: Long = -1, val end: Long = -1) {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var pauseAction = false
}
