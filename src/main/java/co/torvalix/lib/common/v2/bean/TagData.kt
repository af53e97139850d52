/*
 * Flattens every tag kind into one record, with nullable fields for both hash-keyed and id-keyed
 * tags; besides label and lang, only type is non-null.
 */
package co.torvalix.lib.common.v2.bean

data class TagData(
    val label: String,
    val lang: String,
    //hibee tags字段
    val hash: String?,
    val ctg: Int?,
    val ctgName: String?,
    val labelOther: String?,
    val descr: String?,
    val id: Long?,
    val type: Int,
)
