/*
 * Pairs a category number and its label with an integer tags count field.
 */
package co.torvalix.lib.common.v2.bean

data class CategoryTags(
    val ctg: Int,
    val label: String,
    val tags: Int,
)
