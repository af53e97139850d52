package co.torvalix.lib.common.v2.bean.dialog

/**
 * 跟读列表的播放状态：是否在播放，及播放中的条目位置
 */
data class LocalMediaPlayingData(
    val playing: Boolean,
    val progress: Int,
)
