package co.torvalix.lib.common.v2.bean.dialog

/**
 * 说明：通用-正在播放Dialog数据类
 */
data class LocalDialogPlayingData(
    val cut: Long,
    val isUserPlay: Boolean
)
