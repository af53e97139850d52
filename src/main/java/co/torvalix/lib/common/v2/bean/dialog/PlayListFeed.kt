package co.torvalix.lib.common.v2.bean.dialog

/**
 * 播放卡片列表
 *
 */
data class PlayListFeed(
    val title: String,
    val hash: String
)
