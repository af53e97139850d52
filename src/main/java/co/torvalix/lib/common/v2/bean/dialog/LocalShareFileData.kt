package co.torvalix.lib.common.v2.bean.dialog

/**
 * One segment of a share video being built: its media (0 picture, 1 audio, 2 video) and the
 * pictures and sentence files laid over it. buildIndex orders the segments (0 first, 1 closing).
 */
data class LocalShareFileData(
    val mediaType: Int,
    val buildIndex: Int
) {
    var mediaPath: String = ""
    var mediaDuration: Long = 0L
    var mediaWidth: Int = 0
    var mediaHeight: Int = 0
    var mirrorMediaPath: String = ""
    var extendPicturePath: String = ""
    var logoPicturePath: String = ""
    val sentenceList = ArrayList<LocalShareSentenceFileData>()
}
