package co.torvalix.lib.common.v2.bean.dialog

// 视频内容
data class CreateDialogVideoData(
    //默认封面
    val thumb_pre: String,
    //封面
    val thumb_1x1: String,
    //原视频
    val video_org: String = "",
    //暂时填todo
    val video_hevc: String = "todo",
    //视频内容
    val video_lite: String
) : ICreateDialogMediaData
