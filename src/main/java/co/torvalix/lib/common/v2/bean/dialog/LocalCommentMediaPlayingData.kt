package co.torvalix.lib.common.v2.bean.dialog

//评论播放状态
data class LocalCommentMediaPlayingData(
    val commentHash: String,
    val mediaPath: String,
    val progress: Int,
) {
}
