package co.torvalix.lib.common.v2.bean.youtube

/** A video link's title and picture (the import page shows them before the clip starts). */
data class YoutubeUrlResponse(
    val title: String = "",
    val thumbnail_url: String = "",
)
