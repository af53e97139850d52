/*
 * Has the same shape as AMusicTags: a numeric id and type, an optional description, and the
 * BaseTags label and language.
 */
package co.torvalix.lib.common.v2.bean

data class ImdbTags(
    val id: Long,
    val type: Int,
    override val label: String,
    override val lang: String,
    val descr: String?,
) : BaseTags
