/*
 * Holds a tag label and language for creating a tag, tied to a category number through ctg.
 */
package co.torvalix.lib.common.v2.bean

data class CategoryTagsForCreateTags(
    override val label: String,
    override val lang: String,
    val ctg: Int,
) : BaseTags
