/*
 * Holds a tag keyed by a hash string, with its category, an alternate label and a description
 * alongside the BaseTags fields.
 */
package co.torvalix.lib.common.v2.bean

data class HibeeTags(
    val hash: String,
    val ctg: Int,
    val ctgName: String?,
    override val label: String,
    override val lang: String,
    val labelOther: String,
    val descr: String
) : BaseTags
