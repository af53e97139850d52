package co.torvalix.lib.common.v2.bean.dialog

/**
 * Describe:
 * 专属于 Feed 会话列表的item 的存储记录
 */
data class FeedDialogWatchedData(
    val hash: String,
    val lang: String
) {
    /**
     * 会话预览模式内停留时间
     */
    var durationPreview: Int = 0

    /**
     * 会话播放时长
     */
    var durationDetail: Int = 0

    /**
     * 是否通过左滑到下一页
     */
    var isSkip: Int = 1

    /**
     * Equality compares only hash and lang, never these counters.
     */
    var displayedAt: Int = 0
}
