package co.torvalix.lib.common.v2.bean.dialog

/**
 * Only isCurrent is mutable, so the current card can be changed in place.
 */
data class DialogCard(
    // 背景色
    val bkgColor: String?,
    // 文章 Hash
    val hash: String,
    // 缩略图链接
    val imgThumb: String,
    // 标题
    val title: String,
    // 翻译标题
    val translation: String?,
    // 点赞数
    val likes: Int,
    // 阅读数
    val reads: Int,
    // 是否为当前项
    var isCurrent:Boolean,
    val tags: List<DialogCardTags>?,
)
