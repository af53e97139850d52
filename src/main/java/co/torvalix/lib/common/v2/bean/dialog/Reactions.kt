package co.torvalix.lib.common.v2.bean.dialog

/**
 * 点赞数据
 */
data class Reactions(
    var pron: Int = 0,
    var cute: Int = 0,
    var voice: Int = 0,
    var funny: Int = 0,
    var oscar: Int = 0,
)
