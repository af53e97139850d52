/*
 * Holds one tag with a numeric id and type, an optional description, and the label and language
 * that BaseTags requires.
 */
package co.torvalix.lib.common.v2.bean

data class AMusicTags(
    val id: Long,
    val type: Int,
    override val label: String,
    override val lang: String,
    val descr: String?,
) : BaseTags
