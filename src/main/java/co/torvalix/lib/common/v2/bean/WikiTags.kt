package co.torvalix.lib.common.v2.bean

/**
 * Wiki tags
 * 维基 标签
 */
data class WikiTags(
    val id: Long,
    override val label: String,
    val descr: String?,
    override val lang: String,
    val labelOther: String?
) : BaseTags
