/*
 * Holds a dialog hash plus start and end positions that default to -1.
 */
package co.torvalix.lib.common.v2.bean.dialog

/**
 * 顺序播放附加数据
 */
data class LocalCommentQuotePlayOrderData(val dialogHash: String, val start: Long = -1, val end: Long = -1) {

    /**
     * This is declared in the class body, so equals, hashCode and copy ignore it.
     */
    var pauseAction = false
}
