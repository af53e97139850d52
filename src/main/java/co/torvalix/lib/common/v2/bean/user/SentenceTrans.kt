/*
 * Immutable nine-field value holder; generated equals and hashCode compare every field.
 */
package co.torvalix.lib.common.v2.bean.user

data class SentenceTrans(
    val comments: Int,
    val downs: Int,
    val hash: String,
    val isTop: Int,
    val langTo: String,
    val line: Int,
    val textFrom: String,
    val textTo: String,
    val ups: Int
)
