package co.torvalix.lib.common.v2.bean.dialog

/**
 * 播放卡片播放列表
 *
 */
data class PlayList(
    val list: List<DialogCard>,
    val count: Int,
    val title: String,
    val hash: String
)
